/*
 * Draws one tinted drawable scaled to fit the view with its aspect ratio kept, centred. The color,
 * alpha and drawable fields hold what onDraw reads; each setter changes one and invalidates so the
 * next draw uses it, and with no drawable nothing is drawn.
 */
package app.crosshair;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.res.DrawableLoader;

public final class CrosshairView extends View {

   public int color;
   public Drawable drawable;
   public int alpha;

   public CrosshairView(Context context) {
      super(context);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      if (drawable != null) {
         int viewWidth = getWidth();
         int viewHeight = getHeight();

         int intrinsicWidth = drawable.getIntrinsicWidth();
         int intrinsicHeight = drawable.getIntrinsicHeight();

         // The smaller ratio fits the drawable inside both sides: a 200x100 view and a 50x50
         // drawable give 4 and 2, so it is drawn 100x100.
         float scaleFactorWidth = (float) viewWidth / (float) intrinsicWidth;
         float scaleFactorHeight = (float) viewHeight / (float) intrinsicHeight;
         float minScaleFactor = Math.min(scaleFactorWidth, scaleFactorHeight);

         int scaledWidth = Math.round((float) intrinsicWidth * minScaleFactor);
         int scaledHeight = Math.round((float) intrinsicHeight * minScaleFactor);

         // Half the leftover space centres it; in that example dx is 50 and dy 0, giving bounds
         // 50,0 to 150,100.
         int dx = (viewWidth - scaledWidth) / 2;
         int dy = (viewHeight - scaledHeight) / 2;

         drawable.setBounds(dx, dy, scaledWidth + dx, scaledHeight + dy);

         drawable.setAlpha(alpha);
         // SRC_IN keeps the drawable's own shape and alpha but replaces its colours with color.
         drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
         drawable.draw(canvas);
      }
   }

   public void setVectorDrawable(int drawableId) {
      this.drawable = DrawableLoader.getDrawable(getContext(), drawableId);
      invalidate();
   }

   public void setColorFilter(int color) {
      this.color = color;
      invalidate();
   }

   public void setImageAlpha(int alpha) {
      // Clamped to the 0..255 range Drawable.setAlpha takes, so -5 becomes 0 and 300 becomes 255.
      this.alpha = Math.max(0, Math.min(alpha, 255));
      invalidate();
   }
}
