/*
 * Application subclass that stores itself in a static field, installs the Android log adapter for
 * Logger and creates one shared speech synthesizer when the process starts.
 */
package com.app.readbook.bsae;

import android.app.Application;
import android.content.Context;

import com.app.readbook.tts.MySyntherizer;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    public static App instance;
    public MySyntherizer synthesizer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        synthesizer = new MySyntherizer(this);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Works only after onCreate has set instance; called earlier, it throws a
     * NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
