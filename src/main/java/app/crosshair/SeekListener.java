/*
 * Reacts to a pick in a crosshair list of a CrosshairLiteView: type 0 treats the picked value as a
 * drawable to draw, any other type as a colour to apply, and neither does anything while the owner
 * has no wrapper, whose target must be a CrosshairOverlay.
 */
package app.crosshair;

import ui.crosshair.SelectionListener;

public final class SeekListener implements SelectionListener {

   public final int type;
   public final CrosshairLiteView owner;

   public SeekListener(CrosshairLiteView owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onSelected(int position) {
      switch (type) {
         case 0:
            if (owner.wrapper != null) {
               CrosshairOverlay overlay = (CrosshairOverlay) owner.wrapper.target;

               // The overlay view is created and shown on the first pick so the shape has a view
               // to draw into.
               if (overlay.crosshairView == null) {
                  overlay.crosshairView = overlay.createView();
                  overlay.show();
               }

               // position is passed straight through as the drawable id.
               overlay.crosshairView.setVectorDrawable(position);
            }
            break;
         default:
            if (owner.wrapper != null) {
               owner.wrapper.applyColorFilter(position);

               // The stored size (default 20) is applied again after the colour changes.
               int crosshairSize = owner.settings.prefs.getInt("crossHairSize", 20);
               ((CrosshairOverlay) owner.wrapper.target).setCrosshairSize(crosshairSize);
            }
            break;
      }
   }
}
