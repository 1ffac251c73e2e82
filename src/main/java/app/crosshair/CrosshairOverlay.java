/*
 * Owns the crosshair view that floats above other apps: it builds the view from saved opacity and
 * position, adds it to the WindowManager once, and removes it again on hide. createView must run
 * before show, since show adds whatever crosshairView holds, and size changes take effect only
 * while the layout params from show exist. hide clears the view, window manager and params
 * together, so a later show starts fresh. The owner field links back to the panel, an
 * AltPanelState or CrosshairLiteView, whose root visibility and hidden callback follow the
 * overlay.
 */
package app.crosshair;

import app.audiocapture.ActionReceiver;
import dialogs.DialogHelper;
import app.overlay.OverlayLayoutParams;
import logging.Logger2;
import ui.crosshair.ColorAdapter;
import ui.crosshair.CrosshairAdapter;
import crash.CrashReporter;
import app.ui.listeners.NoOpTouchListener;
import app.wrapper.ObjectWrapper;

import app.GameModeSettings;

import android.content.Context;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class CrosshairOverlay {

   public boolean visible = false;
   /**
    * Guards show so the view is added at most once; hide resets it after a successful removal.
    */
   public boolean added = false;
   public final Context context;
   public final GameModeSettings settings;
   /**
    * Expected to be an AltPanelState or a CrosshairLiteView; hide casts any other non-null owner
    * to CrosshairLiteView.
    */
   public Object owner;
   public ObjectWrapper overlayHost;
   public final CrosshairPosition position;
   public WindowManager windowManager;
   public WindowManager.LayoutParams layoutParams;
   public CrosshairView crosshairView;

   /**
    * Stays 0 unless the constructor measures it, which happens only when no panelCrosshairX
    * preference is stored.
    */
   public int screenWidth;

   public CrosshairOverlay(Context context) {
      ActionReceiver showHideCrosshairReceiver = new ActionReceiver(this, 2);
      this.context = context;
      this.settings = GameModeSettings.getInstance();
      this.position = new CrosshairPosition(this.settings);

      // Check if we need to calculate screen width
      if (!settings.prefs.contains("panelCrosshairX")) {
         WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
         DisplayMetrics metrics = new DisplayMetrics();
         // The display width in pixels is read once here and never updated afterwards.
         windowManager.getDefaultDisplay().getMetrics(metrics);
         screenWidth = metrics.widthPixels;
      }

      // Register the showHideCrosshairReceiver to receive broadcasts for hiding and showing the overlay.
      IntentFilter iFilter = new IntentFilter();
      iFilter.addAction("actionHideOverlay");
      iFilter.addAction("actionShowOverlay");
      DialogHelper.registerReceiver(context, showHideCrosshairReceiver, iFilter);
   }

   public final void show() {
      if (!added) {
         // Fetched lazily because hide sets it to null.
         if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
         }
         // Fresh params are built on each add, since hide drops the old ones.
         layoutParams = OverlayLayoutParams.create();
         // addView takes crosshairView as it stands, so createView must have run; callers in this
         // package call createView just before show.
         windowManager.addView(crosshairView, layoutParams);
         added = true;
      }
   }

   public final void hide(boolean isNotify) {
      if (crosshairView != null && windowManager != null) {
         try {
            // removeView throws IllegalArgumentException when the view is not attached; then the
            // catch reports it and the fields below keep their values.
            windowManager.removeView(crosshairView);
            crosshairView = null;
            added = false;

            windowManager = null;
            layoutParams = null;

            // With isNotify false the overlay is torn down silently and the owner's
            // onOverlayHidden is skipped.
            if (!isNotify) return;

            // Notify the owner that the overlay has been hidden
            if (owner != null) {
               if (owner instanceof AltPanelState)
                  ((AltPanelState) owner).onOverlayHidden();
               else ((CrosshairLiteView) owner).onOverlayHidden();
            }
         } catch (IllegalArgumentException e) {
            CrashReporter.getInstance().recordException(e);
         }
      }
   }

   public final CrosshairView createView() {
      ViewGroup.LayoutParams lay = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      crosshairView = new CrosshairView(context);
      crosshairView.color = -1;
      crosshairView.alpha = 255;
      crosshairView.drawable = null;

      crosshairView.setLayoutParams(lay);
      // The opacity preference is stored as a float (default 255) and truncated here;
      // setImageAlpha then clamps it, so 300 becomes 255.
      crosshairView.setImageAlpha((int) settings.prefs.getFloat("crossHairOpacity", 255.0f));

      // Position comes back from the x and y preferences, defaulting to 0, 0.
      crosshairView.setX(settings.prefs.getFloat("x", 0.0f));
      crosshairView.setY(settings.prefs.getFloat("y", 0.0f));

      // Made non-clickable and non-focusable so it acts only as a display layer.
      crosshairView.setClickable(false);
      crosshairView.setFocusable(false);
      crosshairView.setOnTouchListener(new NoOpTouchListener());
      return crosshairView;
   }

   /**
    * Prefers the live view position and falls back to the saved preference when no view exists,
    * e.g. after hide.
    */
   public final float getViewX() {
      if (crosshairView != null)
         return crosshairView.getX();
      else return settings.prefs.getFloat("x", 0.0f);
   }

   public final float getViewY() {
      if (crosshairView != null)
         return crosshairView.getY();
      else return settings.prefs.getFloat("y", 0.0f);
   }

   public final void setCrosshairSize(int size) {
      // Only acts while shown, since hide nulls layoutParams; calls before show neither scale the
      // view nor save the size.
      if (layoutParams != null) {
         // The percentage is scaled by 0.65, so size 20 gives 13 and a scale factor of 0.13, while
         // size 100 gives 0.65.
         float size2 = size * 65.0f / 100.0f;
         float scaleFactor = (size2) / 100.0f;
         Logger2.log("scaleFactor", String.valueOf(size));

         crosshairView.setScaleX(scaleFactor);
         crosshairView.setScaleY(scaleFactor);

         settings.editor.putInt("crossHairSize", size).apply();
      }
   }

   /**
    * Applies the same visibility to the crosshair and to the owner's root layout, skipping
    * whichever is null.
    */
   public final void setOverlayVisibility(int visibility) {
      if (crosshairView != null) {
         crosshairView.setVisibility(visibility);
      }

      if (owner != null) {
         if (owner instanceof CrosshairLiteView) {
            if (((CrosshairLiteView) owner).root != null)
               ((CrosshairLiteView) owner).root.setVisibility(visibility);

         } else if (owner instanceof AltPanelState) {
            if (((AltPanelState) owner).root != null)
               ((AltPanelState) owner).root.setVisibility(visibility);
         }
      }
   }

   /**
    * The crosshair shape picked in the crosshair list (the first shape when none was picked).
    */
   public final int getCrosshairResource() {
      int position = settings.prefs.getInt("selectedCrosshairPosition", 0);
      // Clamping keeps out-of-range saved positions in bounds: a negative value picks index 0 and
      // one past the end picks the last entry.
      return CrosshairAdapter.crosshairs[Math.max(0, Math.min(position, CrosshairAdapter.crosshairs.length - 1))];
   }

   /**
    * The crosshair colour picked in the colour list (the first colour when none was picked).
    */
   public final int getCrosshairColor() {
      int position = settings.prefs.getInt("selectedCrosshairColorPosition", 0);
      // Same clamping as the shape lookup, against the colour array.
      return ColorAdapter.colors[Math.max(0, Math.min(position, ColorAdapter.colors.length - 1))];
   }

   /**
    * Draws the given shape in the crosshair view, when there is one.
    */
   public final void setCrosshairResource(int resId) {
      if (crosshairView != null) {
         crosshairView.setVectorDrawable(resId);
      }
   }
}
