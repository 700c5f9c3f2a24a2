/*
 * Wraps the platform TextToSpeech engine for reading aloud; one instance is created by App at
 * startup and shared through App.instance.synthesizer.
 */
package com.app.readbook.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.app.readbook.event.SpeakFinishEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 听书的语音合成（系统 TextToSpeech）。speak 排队朗读一段文字，utteranceId 为 "SPEAK" 的一段读完后发 SpeakFinishEvent；
 * stop 停止并清空队列。引擎初始化完成前的文字先存着，初始化成功后再读。
 */
public class MySyntherizer implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;
    public boolean ready;
    /**
     * Each entry is a pair of {text, utteranceId}, kept in the order speak was called.
     */
    public List<String[]> pending = new ArrayList<>();

    public MySyntherizer(Context context) {
        tts = new TextToSpeech(context, this);
        // Only a finished "SPEAK" utterance is reported; other ids, starts and errors post
        // nothing.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                if ("SPEAK".equals(utteranceId)) {
                    LiveEventBus.get(SpeakFinishEvent.class).post(new SpeakFinishEvent());
                }
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
    }

    @Override
    public void onInit(int status) {
        // If the engine fails to start, ready stays false, so later speak calls keep piling up in
        // pending.
        if (status != TextToSpeech.SUCCESS) return;
        tts.setLanguage(Locale.CHINA);
        ready = true;
        // Runs after ready is true, so each replayed speak goes straight to the engine and never
        // adds back to the list this loop is reading.
        for (String[] p : pending) speak(p[0], p[1]);
        pending.clear();
    }

    public void speak(String text, String utteranceId) {
        // QUEUE_ADD appends after whatever is already playing instead of cutting it off.
        if (ready) tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
        else pending.add(new String[]{text, utteranceId});
    }

    public void stop() {
        // Clearing pending first also drops texts still waiting for the engine to start.
        pending.clear();
        tts.stop();
    }
}
