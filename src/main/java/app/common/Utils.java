package app.common;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

/**
 * Small screen helpers.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * Plays the system click sound and a short haptic tap on the activity's window.
     */
    public static void applyClickEffect(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.playSoundEffect(SoundEffectConstants.CLICK);
        decor.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
