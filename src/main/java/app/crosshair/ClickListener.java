/*
 * Handles taps on a position pad: a centre key, four arrow keys that move an overlay by the stored
 * step offset, and minus and plus keys that change that offset within 1 to 10. The type given at
 * construction picks the owner: 0 treats it as a CrosshairLiteView and any other value as an
 * AltPanelState, so a mismatched owner fails the cast. The tapped view is matched to a key by
 * comparing view ids, so the seven views should carry distinct ids. Either branch reads the
 * owner's position, moves its wrapper when one is set, and ends by calling the owner's refresh.
 */
package app.crosshair;

import android.view.View;
import android.widget.ImageView;

import logging.Logger2;

public final class ClickListener implements View.OnClickListener {

   /**
    * 0 selects the CrosshairLiteView branch of onClick; every other value selects the
    * AltPanelState branch.
    */
   public final int type;
   public final Object owner;
   public final ImageView centerView;
   public final ImageView negativeYView;
   public final ImageView positiveYView;
   public final ImageView negativeXView;
   public final ImageView positiveXView;
   public final ImageView decrementView;
   public final ImageView incrementView;

   public ClickListener(Object owner, ImageView centerView, ImageView dpadUp, ImageView dpadDown, ImageView dpadLeft, ImageView dpadRight, ImageView dpadMinus, ImageView dpadPlus, int type) {
      this.type = type;
      this.owner = owner;
      this.centerView = centerView;
      // The up key moves toward negative Y and the down key toward positive Y, since screen Y
      // grows downward; the field names record which way each key moves.
      this.negativeYView = dpadUp;
      this.positiveYView = dpadDown;
      this.negativeXView = dpadLeft;
      this.positiveXView = dpadRight;
      this.decrementView = dpadMinus;
      this.incrementView = dpadPlus;
   }

   @Override
   public final void onClick(View v) {
      switch (type) {
         case 0: {
            CrosshairLiteView crosshairLiteView = (CrosshairLiteView) owner;
            // Both coordinates are read once before any branch, so each arrow key works from this
            // snapshot, e.g. viewY 100 with a step offset of 5 gives 95 for up and 105 for down.
            float storedX = crosshairLiteView.viewX;
            float storedY = crosshairLiteView.viewY;

            Logger2.log("current x and y", crosshairLiteView.viewX + " " + crosshairLiteView.viewY);

            // Ids are compared in turn, so the first key whose id matches wins; a view matching
            // none still reaches refresh below.
            if (v.getId() == centerView.getId()) {
               // With no wrapper the overlay is not moved, but the stored position below is still
               // updated.
               if (crosshairLiteView.wrapper != null) {
                  crosshairLiteView.wrapper.resetPosition();
               }

               // Only this branch saves the reset; the AltPanelState branch re-centres the wrapper
               // without changing the stored X and Y.
               crosshairLiteView.settings.setX(0.0f);
               crosshairLiteView.settings.setY(0.0f);
            } else if (v.getId() == negativeYView.getId()) {
               if (crosshairLiteView.wrapper != null) {
                  crosshairLiteView.wrapper.setTranslationY(storedY - crosshairLiteView.settings.getDpadStepsOffset());
               }
               // The stored Y gets the same value the wrapper was given, so the saved position
               // follows every move.
               crosshairLiteView.settings.setY(storedY - crosshairLiteView.settings.getDpadStepsOffset());
            } else if (v.getId() == positiveYView.getId()) {
               if (crosshairLiteView.wrapper != null) {
                  crosshairLiteView.wrapper.setTranslationY(storedY + crosshairLiteView.settings.getDpadStepsOffset());
               }
               crosshairLiteView.settings.setY(storedY + crosshairLiteView.settings.getDpadStepsOffset());
            } else if (v.getId() == negativeXView.getId()) {
               if (crosshairLiteView.wrapper != null) {
                  crosshairLiteView.wrapper.setTranslationX(storedX - crosshairLiteView.settings.getDpadStepsOffset());
               }
               crosshairLiteView.settings.setX(storedX - crosshairLiteView.settings.getDpadStepsOffset());
            } else if (v.getId() == positiveXView.getId()) {
               if (crosshairLiteView.wrapper != null) {
                  crosshairLiteView.wrapper.setTranslationX(storedX + crosshairLiteView.settings.getDpadStepsOffset());
               }
               crosshairLiteView.settings.setX(storedX + crosshairLiteView.settings.getDpadStepsOffset());
            } else if (v.getId() == decrementView.getId()) {
               // Integer.parseInt throws NumberFormatException when the field is empty or not a
               // whole number, so the field must hold digits before minus is tapped.
               int steps = Integer.parseInt(crosshairLiteView.stepsField.getText().toString());
               // Values of 0 or below reset to 1 and values above 1 drop by one (4 gives 3); a
               // text of exactly 1 takes neither branch, leaving steps as it was.
               if (steps <= 0) {
                  crosshairLiteView.steps = 1;
               } else if (steps > 1) {
                  crosshairLiteView.steps = steps - 1;
               }
               // Writing steps back into the field keeps the text and the saved offset equal,
               // replacing any out-of-range text that was typed.
               crosshairLiteView.stepsField.setText(String.valueOf(crosshairLiteView.steps));
               crosshairLiteView.settings.setDpadStepsOffset(crosshairLiteView.steps);
            } else if (v.getId() == incrementView.getId()) {
               int steps = Integer.parseInt(crosshairLiteView.stepsField.getText().toString());
               // Plus caps at 10 and lifts 0 or below to 1; otherwise it adds one, so 9 gives 10
               // and 10 stays 10.
               if (steps >= 10) {
                  crosshairLiteView.steps = 10;
               } else if (steps <= 0) {
                  crosshairLiteView.steps = 1;
               } else {
                  crosshairLiteView.steps = steps + 1;
               }
               crosshairLiteView.stepsField.setText(String.valueOf(crosshairLiteView.steps));
               crosshairLiteView.settings.setDpadStepsOffset(crosshairLiteView.steps);
            }

            // Refresh runs after every tap, including the centre key and taps whose id matched no
            // key.
            crosshairLiteView.refresh();
            break;
         }
         default: {
            // Any type other than 0 lands here, so the owner must be an AltPanelState.
            AltPanelState altPanelState = (AltPanelState) owner;
            float storedX = altPanelState.viewX;
            float storedY = altPanelState.viewY;

            if (v.getId() == centerView.getId()) {
               if (altPanelState.wrapper != null) {
                  altPanelState.wrapper.resetPosition();
               }
            } else if (v.getId() == negativeYView.getId()) {
               // Unlike the first branch, arrow moves here change only the wrapper's translation
               // and are not written to settings.
               float newPosition = (storedY - altPanelState.settings.getDpadStepsOffset());
               if (altPanelState.wrapper != null) {
                  altPanelState.wrapper.setTranslationY(newPosition);
               }
            } else if (v.getId() == positiveYView.getId()) {
               float newPosition = (storedY + altPanelState.settings.getDpadStepsOffset());
               if (altPanelState.wrapper != null) {
                  altPanelState.wrapper.setTranslationY(newPosition);
               }
            } else if (v.getId() == negativeXView.getId()) {
               float newPosition = (storedX - altPanelState.settings.getDpadStepsOffset());
               if (altPanelState.wrapper != null) {
                  altPanelState.wrapper.setTranslationX(newPosition);
               }
            } else if (v.getId() == positiveXView.getId()) {
               float newPosition = (storedX + altPanelState.settings.getDpadStepsOffset());
               if (altPanelState.wrapper != null) {
                  altPanelState.wrapper.setTranslationX(newPosition);
               }
            } else if (v.getId() == decrementView.getId()) {
               // Same step rules as the first branch: 0 or below becomes 1, above 1 drops by one,
               // and 1 leaves steps unchanged.
               int steps = Integer.parseInt(altPanelState.stepsField.getText().toString());
               if (steps <= 0) {
                  altPanelState.steps = 1;
               } else if (steps > 1) {
                  altPanelState.steps = steps - 1;
               }
               altPanelState.stepsField.setText(String.valueOf(altPanelState.steps));
               altPanelState.settings.setDpadStepsOffset(altPanelState.steps);
            } else if (v.getId() == incrementView.getId()) {
               int steps = Integer.parseInt(altPanelState.stepsField.getText().toString());
               if (steps >= 10) {
                  altPanelState.steps = 10;
               } else if (steps <= 0) {
                  altPanelState.steps = 1;
               } else {
                  altPanelState.steps = steps + 1;
               }
               altPanelState.stepsField.setText(String.valueOf(altPanelState.steps));
               altPanelState.settings.setDpadStepsOffset(altPanelState.steps);
            }

            altPanelState.refresh();
            break;
         }
      }
   }
}
