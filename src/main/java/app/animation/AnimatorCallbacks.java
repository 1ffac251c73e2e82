package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.overlay4.OverlayController;

/**
 * End listener of overlay animations; kind 4: the engine-status overlay has slid off the screen,
 * so its window is removed.
 */
public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Animator animator;

    public AnimatorCallbacks(int kind, Object owner, Animator animator) {
        this.kind = kind;
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 4:
                this.animator.removeListener(this);
                ((OverlayController) this.owner).hide();
                break;
        }
    }
}
