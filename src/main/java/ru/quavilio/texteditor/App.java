package ru.quavilio.texteditor;

import android.app.Application;

import settings.AppSettings;

/** The application: `App.instance` is the context that helpers and widgets read; the settings load at start. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the settings load, so App.instance is available from the start.
        instance = this;
        AppSettings.load(this);
    }
}
