/*
 * Bundles three values fixed at construction; applying them to a view is left to whoever reads the
 * fields.
 */
package text.style;

import android.graphics.Typeface;

/**
 * Size, colour and typeface of a text.
 */
public final class TextStyle {
    public final float textSize;
    public final int color;
    public final Typeface typeface;

    public TextStyle(float textSize, int color, Typeface typeface) {
        this.textSize = textSize;
        this.color = color;
        this.typeface = typeface;
    }
}
