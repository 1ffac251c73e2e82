/*
 * Draws a full ring as a spinner. The stroke carries a sweep gradient, and the canvas is rotated
 * by `rotation` around the view centre before the arc is drawn. `onSizeChanged` computes the
 * centre, the ring bounds and the gradient. Drawing needs those values, so it depends on a size
 * pass having happened first. A `ProgressHandler` on the main looper is created when the view is
 * attached while `animating` is set. It is given a first message 0, and on detach it is stopped
 * and dropped.
 */
package app.ui.netoptimizer2;

import progress.ProgressHandler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public final class CheckingProgressBar extends View {
    public final float sweepAngle = 360F;
    public final int rotationStep = 15;

    public final int strokeWidth;
    public final float padding;

    public final Paint arcPaint;
    public ProgressHandler handler;
    public float rotation;
    public boolean animating;
    public float centerX;
    public float centerY;
    public RectF arcBounds;

    public CheckingProgressBar(Context context, AttributeSet set) {
        super(context, set);
        this.strokeWidth = getResources().getDimensionPixelSize(2131166293);
        // The starting angle is 60 degrees, applied in `onDraw` through `canvas.rotate`.
        this.rotation = 60;
        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(context.getColor(android.R.color.holo_blue_dark));
        arcPaint.setStrokeWidth(strokeWidth);
        this.padding = getResources().getDimensionPixelSize(2131166292);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard on `handler` keeps re-attachment from creating a second handler. If
        // `animating` is false at attach time, no handler is started.
        if (animating && handler == null) {
            handler = new ProgressHandler(this, Looper.getMainLooper(), 4);
            handler.obtainMessage(0).sendToTarget();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removing the pending messages means nothing fires after detach. Clearing the field
            // lets the next attach create a fresh handler.
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, centerX, centerY);
        // A 360-degree sweep draws a closed ring, so the start angle only sets where the arc
        // begins. The gradient turns with the canvas rotation.
        canvas.drawArc(arcBounds, 180, sweepAngle, false, arcPaint);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // The inset is half the stroke, rounded up, plus the padding. For example, a stroke of 6
        // and padding of 4 give 7. In a 100×80 view, d is 80, so the bounds are (17, 7, 83, 73).
        float halfStroke = (float) Math.ceil(strokeWidth / 2F);
        float offset = halfStroke + padding;
        // The ring's bounds come from the shorter side and are centred in the view.
        float d = Math.min(w, h);
        arcBounds = new RectF(centerX - d / 2F + offset, centerY - d / 2F + offset,
                centerX + d / 2F - offset, centerY + d / 2F - offset);
        // The gradient is centred on the ring. Its colors sit at 0, 0.3 and 1.0 of a full turn,
        // ending at the resource color.
        arcPaint.setShader(new SweepGradient(
                centerX,
                centerY,
                new int[]{
                        0,
                        0xE5F2FD,
                        getContext().getColor(2131099708)
                },
                new float[]{
                        0.0f,
                        0.3f,
                        1.0f
                }
        ));
    }
}
