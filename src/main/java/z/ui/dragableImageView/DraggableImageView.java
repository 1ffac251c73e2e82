/*
 * Moves the image up and down with the finger and keeps it inside its parent. A down event records
 * the gap between the view's top and the finger's raw screen Y. Each move applies that gap again
 * and clamps the result to the parent's height. A release counts as a click. The listener field is
 * only stored.
 */
package z.ui.dragableImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user drags up and down inside its parent. The listener set by the screen is kept
 * with the view.
 */
public class DraggableImageView extends AppCompatImageView {
    public Object listener;
    private float touchOffsetY;

    public DraggableImageView(Context context) {
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The offset keeps the grab point under the finger: a top at 300 touched at raw
                // 340 gives -40, so a move to 400 puts the top at 360.
                touchOffsetY = getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY() + touchOffsetY;
                View parent = (View) getParent();
                if (parent != null) {
                    // Allowed range is 0 to parent height minus own height; if the view is taller
                    // than its parent, that bound is negative and max pins the view at 0.
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                }
                setY(y);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
