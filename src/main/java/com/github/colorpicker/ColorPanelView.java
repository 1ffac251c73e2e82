/*
 * setColor stores the colour and invalidates, so onDraw repaints with it; both constructors reach
 * the ring paint setup.
 */
package com.github.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch: a filled circle in its colour with a thin grey ring.
 */
public class ColorPanelView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFF000000;

    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels, converted to pixels by the screen density.
        ring.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
        ring.setColor(0xFF9E9E9E);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side less the whole stroke keeps the ring's outer half inside the view:
        // 100x60 at density 2 gives stroke 4, radius 26, outer edge 28 of 30.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring.getStrokeWidth();
        fill.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, fill);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
    }
}
