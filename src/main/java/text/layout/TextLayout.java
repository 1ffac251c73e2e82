/*
 * Holds a text string, its size fields and a bounds rectangle, plus an anti-aliased fill Paint set
 * up once from a TextStyle's size, color and typeface.
 */
package text.layout;

import android.graphics.Paint;
import android.graphics.Rect;

import text.style.TextStyle;

/**
 * 文本布局 包含文本的基本信息和样式
 */
public final class TextLayout {
    public final Paint paint;
    public final TextStyle style;

    public final Rect bounds;

    /**
     * text, textWidth, textHeight and bounds start empty or zero; nothing in this class sets them.
     */
    public String text;

    public float textWidth;
    public float textHeight;

    public TextLayout(TextStyle textStyle) {
        this.style = textStyle;
        this.bounds = new Rect();

        // Style values are copied into the paint here, so later changes to the TextStyle's fields
        // do not reach this paint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textStyle.textSize);
        paint.setColor(textStyle.color);
        paint.setTypeface(textStyle.typeface);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }
}
