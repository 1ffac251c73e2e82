package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Preview of the sound visualizer: a row of bars of different heights in the chosen colour.
 * Set color, then invalidate.
 */
public class ColorPreviewView extends View {
    private static final float[] LEVELS = {0.35f, 0.6f, 0.9f, 0.5f, 0.75f, 0.3f, 0.65f, 0.45f};
    public int color = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPreviewView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        float slot = getWidth() / (float) LEVELS.length;
        float gap = slot * 0.25f;
        for (int i = 0; i < LEVELS.length; i++) {
            float top = getHeight() * (1f - LEVELS[i]);
            canvas.drawRect(i * slot + gap / 2, top, (i + 1) * slot - gap / 2, getHeight(), paint);
        }
    }
}
