/*
 * Works out once, when the class initializes, whether the build's manufacturer and model match the
 * strings checked below. The result is exposed as a constant, so later changes to BuildInfo are
 * not seen.
 */
package media.drm;

import app.build.BuildInfo;
import media.core.MediaComponent;

public abstract class DeviceQuirks
    implements MediaComponent {

    // true on Amazon devices with model AFTM or AFTB
    public static final boolean IS_FIRE_TV;

    static {
        boolean isFireTv;
        if ("Amazon".equals(BuildInfo.MANUFACTURER)) {
            String model = BuildInfo.MODEL;
            isFireTv = "AFTM".equals(model) || "AFTB".equals(model);
        } else {
            isFireTv = false;
        }
        IS_FIRE_TV = isFireTv;
    }
}
