package app.collect;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Sizes and orientation of the screen that the overlays and the panel settings place themselves
 * by. The panel handle's default y is just below the status bar.
 */
public final class Dimens {
    private Dimens() {
    }

    /** Height of the status bar in pixels; 0 when the system defines none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getTopMargin(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context);
    }

    /** The default y of the panel handle, for the stored handle positions. */
    public static int getDisplayKey(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getScreenSize(Context context) {
        return getStatusBarHeight(context);
    }

    /** Height of the screen in pixels. */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** The screen's rotation, one of Surface.ROTATION_0/90/180/270. */
    @SuppressWarnings("deprecation")
    public static int getRotation(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getRotation();
    }

    /**
     * The panel's side as the automatic show/hide type follows it: 2 when the screen is turned to
     * 270 degrees, 1 otherwise.
     */
    public static int getDisplayType(Context context) {
        return getRotation(context) == Surface.ROTATION_270 ? 2 : 1;
    }
}
