package app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings: one SharedPreferences, read as prefs or preferences, and its editor. The
 * Application makes it ready before any screen asks for it.
 */
public final class GameModeSettings {
    private static GameModeSettings instance;

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private GameModeSettings(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = this.prefs;
        this.editor = this.prefs.edit();
    }

    public static void init(Context context) {
        instance = new GameModeSettings(context.getApplicationContext());
    }

    public static GameModeSettings getInstance() {
        return instance;
    }
}
