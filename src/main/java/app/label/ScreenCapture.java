package app.label;

import android.content.Context;
import android.provider.Settings;

import app.GameModeSettings;

/**
 * Kind 3: the game panel's rotation lock. Before the panel pins the screen rotation it saves the
 * system's auto-rotate and user rotation values under "accelerometerRotation" and "userRotation";
 * release puts them back (needs WRITE_SETTINGS).
 */
public final class ScreenCapture {
    public final int kind;
    public final Object context;
    public final Object settings;

    public ScreenCapture(int kind, Object context, Object settings) {
        this.kind = kind;
        this.context = context;
        this.settings = settings;
    }

    public void release() {
        Context ctx = (Context) context;
        GameModeSettings prefs = (GameModeSettings) settings;
        int autoRotation = prefs.prefs.getInt("accelerometerRotation", 0);
        int userRotation = prefs.prefs.getInt("userRotation", 0);
        Settings.System.putInt(ctx.getContentResolver(), "user_rotation", userRotation);
        Settings.System.putInt(ctx.getContentResolver(), "accelerometer_rotation", autoRotation);
    }
}
