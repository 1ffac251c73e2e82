// Stand-in for media3's Util.MANUFACTURER and Util.MODEL: the device's build values.
package app.build;

import android.os.Build;

public final class BuildInfo {
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
}
