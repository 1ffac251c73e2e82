/*
 * Moves the panel settings screen's handle view horizontally to each value a ValueAnimator
 * produces; every kind value runs the same code.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import z.fragment.game_mode.panel.PanelSettingsActivity;

public final class HandleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PanelSettingsActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                {
                    // The cast assumes the animator produces Float values, as one made with
                    // ValueAnimator.ofFloat does; an int animator would throw ClassCastException
                    // here.
                    float currentPosition = (Float) animation.getAnimatedValue();
                    activity.handleView.setX(currentPosition);
                }
                break;
            default:
                {
                    float currentPosition = (Float) animation.getAnimatedValue();
                    activity.handleView.setX(currentPosition);
                }
                break;
        }
    }

    public HandleAnimatorUpdateListener(PanelSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
