/*
 * Draws a circle broken into `segmentCount` equal arcs with 20-degree gaps between them, starting
 * at `startAngle` (default -90). The color and stroke width can be changed through setters that
 * redraw. An endless 2-second 0-to-360 `ValueAnimator` is prepared with a `RotationListener` but
 * is not started here. Setting `visible` to false skips the drawing.
 */
package app.ui.netoptimizer2;

import H6.RotationListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class SegmentCircleView extends View {
    public int segmentCount = 3;  // 默认分割为3段
    public int startAngle = -90;  // 默认从12点钟方向开始
    public int circleColor = Color.GREEN;  // 默认圆的颜色为绿色
    public int strokeWidth = 5;  // 默认线的宽度
    public final Paint paint = new Paint();
    public AlphaAnimation fadeAnimation;
    public final ValueAnimator rotationAnimator;
    public static final int originIndex = 0;
    public boolean visible = true;

    public SegmentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // The paint's stroke width starts equal to `strokeWidth`. The field is also used for the
        // radius in `onDraw`, so the two must stay in step, which `setStrokeWidth` does.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        rotationAnimator = ValueAnimator.ofInt(0, 360);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setDuration(2000);
        rotationAnimator.addUpdateListener(new RotationListener(this, 5));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible) {
            return;
        }
        int cx = getMeasuredWidth() / 2;
        int cy = getMeasuredHeight() / 2;
        // The radius is shrunk by half the stroke so the stroke stays inside the view. For
        // example, a 200×160 view with stroke 5 gives cx 100, cy 80 and radius 80 - 2 = 78.
        int radius = Math.min(cx, cy) - strokeWidth / 2;

        paint.setColor(circleColor);

        int gap = 20;
        // Each arc gets an equal share of what is left after the gaps. For example, 3 segments
        // give (360 - 60) / 3 = 100 degrees, starting at -90, 30 and 150. The division is integer,
        // so 7 segments get 31 degrees each. `segmentCount` must be at least 1.
        int sweepAngle = (360 - segmentCount * gap) / segmentCount;

        for (int i = 0; i < segmentCount; i++) {
            int startAngleForSegment = startAngle + i * (sweepAngle + gap);
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, startAngleForSegment, sweepAngle, false, paint);
        }
    }

    public void setSegmentCount(int count) {
        // No range check is made here, and the new count applies on the next draw.
        segmentCount = count;
        invalidate();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        paint.setStrokeWidth(width);
        invalidate();
    }
}
