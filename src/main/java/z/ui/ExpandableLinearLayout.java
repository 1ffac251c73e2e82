package z.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.click.ClickDispatcher;

/**
 * A vertical section whose first child is the header and whose second child (the content) opens
 * and closes with a height animation when the header is tapped. It starts closed.
 */
public class ExpandableLinearLayout extends LinearLayout {
    /**
     * Told after the content has opened (true) or closed (false).
     */
    public interface OnExpandedListener {
        void onExpanded(boolean expanded);
    }

    public boolean expanded;
    public View content;
    /**
     * Height of the content while closed.
     */
    public int collapsedHeight;
    public OnExpandedListener onExpandedListener;

    public ExpandableLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            this.content = getChildAt(1);
            this.content.getLayoutParams().height = this.collapsedHeight;
            getChildAt(0).setOnClickListener(new ClickDispatcher(this, 17));
        }
    }

    public void setOnExpandedListener(OnExpandedListener listener) {
        this.onExpandedListener = listener;
    }

    /**
     * Opens the content to the height it needs at the section's width.
     */
    public void expand() {
        if (this.content == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        this.content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int fullHeight = this.content.getMeasuredHeight();
        animateHeight(this.collapsedHeight, this.collapsedHeight - fullHeight, 1);
    }

    /**
     * Animates the content from start to start - delta; endState 1 leaves it open (wrapping its
     * children), 0 closed. The listener is told at the end.
     */
    public void animateHeight(int start, int delta, int endState) {
        ValueAnimator animator = ValueAnimator.ofInt(start, start - delta);
        animator.setDuration(250L);
        animator.addUpdateListener(animation -> {
            this.content.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            this.content.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = endState == 1;
                if (expanded) {
                    content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    content.requestLayout();
                }
                if (onExpandedListener != null) {
                    onExpandedListener.onExpanded(expanded);
                }
            }
        });
        animator.start();
    }
}
