/*
 * Draws one indexed entry at a point with a scale and color, and draws a background for a given
 * rectangle.
 */
package render;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.android.billingclient.api.p_2;

public interface CanvasDrawer {
    void drawItem(Canvas canvas, float x, float y, p_2 entry, int index, float scale, int color);

    void drawBackground(Canvas canvas, RectF rectF);
}
