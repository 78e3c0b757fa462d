package ixrovik.qiutiaozhan.app;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the code that has none at hand (preferences, push).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getContext returns null before the application is created.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
