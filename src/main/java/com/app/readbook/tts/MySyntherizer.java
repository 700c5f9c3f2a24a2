package com.app.readbook.tts;

import android.content.Context;

/**
 * 听书的语音合成。speak 排队朗读一段文字，utteranceId 为 "SPEAK" 的一段读完后发 SpeakFinishEvent；
 * stop 停止并清空队列。（朗读由听书的 issue 补上）
 */
public class MySyntherizer {
    public Context context;

    public MySyntherizer(Context context) {
        this.context = context;
    }

    public void speak(String text, String utteranceId) {
    }

    public void stop() {
    }
}
