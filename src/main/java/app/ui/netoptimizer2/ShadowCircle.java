/*
 * Draws a filled circle with a blurred shadow around it and, optionally, a text string centred
 * inside. Colors and sizes come from `Styleables.CircleOptimizerStyle`, with resource values as
 * fallbacks. `onSizeChanged` then replaces the radius with half the view's shorter side and sets
 * the text size from it. The color setters redraw only when the value changes. The text setters do
 * not redraw, so text changes show on the next draw.
 */
package app.ui.netoptimizer2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.Styleables;

public class ShadowCircle extends View {

    public int circleBaseColor;
    public int shadowColor;
    public final float shadowRadius;
    public final Paint fillPaint;
    public final Paint textPaint;
    public String centerText = "";
    public final int textColor;
    public boolean showCenterText = false;
    public float radius;
    public float centerX;
    public float centerY;

    public ShadowCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute read falls back to a resource value when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.CircleOptimizerStyle);
        try {
            radius = typedArray.getDimension(2,
                    context.getResources().getDimensionPixelSize(2131166291));
            circleBaseColor = typedArray.getColor(0,
                    context.getColor(2131099700));
            typedArray.getColor(1,
                    context.getColor(2131099700));
            shadowColor = typedArray.getColor(4,
                    context.getColor(2131100598));
            shadowRadius = typedArray.getDimension(5,
                    context.getResources().getDimensionPixelSize(2131166292));
            typedArray.getDimension(3,
                    context.getResources().getDimensionPixelSize(2131166290));

        } finally {
            // Recycling sits in `finally` so it runs even if an attribute read throws. A failure
            // to recycle is printed rather than thrown.
            try {
                typedArray.recycle();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Text
        textColor = context.getColor(2131100598);

        // Initialize paint for fill
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(circleBaseColor);

        // Set shadow layer (shadow behind the circle)
        fillPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

        // Initialize paint for text
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCircleBaseColor() {
        return circleBaseColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the circle with shadow
        canvas.drawCircle(centerX, centerY, radius - shadowRadius, fillPaint);

        // Draw the center text
        if (showCenterText && textPaint != null) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(centerText, 0, centerText.length(), bounds);
            // The halves are computed in integer math before conversion to float, so an odd width
            // of 201 gives 100.0.
            float x = (getMeasuredWidth() / 2);
            // The baseline is set half the text size below centre, minus the descent, so the
            // glyphs sit around the middle. For example, height 160, text size 48 and descent 12
            // give 80 + 24 - 12 = 92.
            float y = (getMeasuredHeight() / 2) + (textPaint.getTextSize() / 2) - textPaint.getFontMetrics().descent;
            canvas.drawText(centerText, x, y, textPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取视图的中心点
        centerX = w / 2;
        centerY = h / 2;

        // 获取圆的半径
        radius = Math.min(centerX, centerY);
        // Text is 60% of the radius. For example, radius 80 gives a text size of 48.
        float textSize = radius * 0.6f;
        if (textPaint != null) {
            textPaint.setTextSize(textSize);
        }
    }

    public void setCenterText(String text) {
        // No redraw is requested here. The new text appears the next time the view is drawn.
        centerText = text;
    }

    public void setCircleBaseColor(int color) {
        // Setting the same color again does nothing, which avoids needless redraws.
        if (circleBaseColor != color) {
            circleBaseColor = color;
            fillPaint.setColor(color);
            invalidate();
        }
    }

    public void setIsShowCenterText(boolean s) {
        showCenterText = s;
    }

    public void setShadowColor(int color) {
        if (shadowColor != color) {
            shadowColor = color;
            // The shadow layer is re-applied with the stored `shadowRadius`, since the shadow
            // color is only carried inside the layer settings.
            fillPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            invalidate();
        }
    }
}
