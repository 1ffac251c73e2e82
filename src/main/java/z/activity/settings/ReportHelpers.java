package z.activity.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.GameModeSettings;

/**
 * Device and build details written into an issue report.
 */
public final class ReportHelpers {
    private ReportHelpers() {
    }

    /**
     * Maker, model and device name, then the Android version and API level.
     */
    public static String deviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + "), Android "
                + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The system build: its display id, type and fingerprint.
     */
    public static String buildInfo() {
        return Build.DISPLAY + ", " + Build.TYPE + ", " + Build.FINGERPRINT;
    }

    /**
     * True when the installed app is debuggable.
     */
    public static boolean isDebugBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The settings store must be there before a flag is written to it.
     */
    public static void ensureLoaded(GameModeSettings settings) {
        if (settings == null) {
            throw new NullPointerException("settings");
        }
    }
}
