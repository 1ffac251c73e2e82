package H6;

import android.animation.ValueAnimator;

import app.ui.netoptimizer2.SegmentCircleView;

/**
 * Turns a SegmentCircleView with its rotation animator (kind 5): the animated angle becomes the
 * start angle of the first segment.
 */
public final class RotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SegmentCircleView view;
    public final int kind;

    public RotationListener(SegmentCircleView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.startAngle = (Integer) animation.getAnimatedValue() - 90;
        view.invalidate();
    }
}
