/*
 * Finishes the panel settings screen's handle animations. kind 0 shows handleView when the
 * animation starts; at the end it clears handleVisible and either hides the hide layout or swaps
 * the draggable handle's image. Any other kind, at the end, sets handleVisible, hides handleView
 * and either shows the hide layout or swaps the image back.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import z.fragment.game_mode.panel.PanelSettingsActivity;

public final class PanelAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final PanelSettingsActivity activity;

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animation);
                activity.handleVisible = false;
                // displayMode 1 is the dropdown position that forces the hide layout; every other
                // mode, including 0, takes the image branch.
                if (PanelSettingsActivity.displayMode == 1) {
                    activity.hideLayout.setVisibility(View.GONE);
                } else {
                    activity.draggableHandle.setImageResource(2131231440);
                }
                break;
            default:
                super.onAnimationEnd(animation);
                activity.handleVisible = true;
                activity.handleView.setVisibility(View.GONE);
                if (PanelSettingsActivity.displayMode == 1) {
                    activity.hideLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.draggableHandle.setImageResource(2131231439);
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                super.onAnimationStart(animation);
                // kind 0 makes handleView visible as soon as the animation starts, so it can be
                // seen while it moves; the other kind hides it only when the animation ends.
                activity.handleView.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    public PanelAnimatorListener(PanelSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
