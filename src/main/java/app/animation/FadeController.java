package app.animation;

import android.view.View;

/**
 * Fades one view; FadeAnimatorListener settles the view's alpha when a fade animation ends.
 */
public final class FadeController {
    public final View view;

    public FadeController(View view) {
        this.view = view;
    }

    /** Sets the view's alpha (0 transparent, 1 opaque). */
    public static void fade(FadeController controller, float alpha) {
        controller.view.setAlpha(alpha);
    }
}
