package app;

import android.app.Application;

/**
 * The Application: makes the settings singleton ready before any screen.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GameModeSettings.init(this);
    }
}
