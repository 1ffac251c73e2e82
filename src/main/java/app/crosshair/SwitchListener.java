/*
 * Applies a switch change to the screen that owns it, chosen by type: 0 a CrosshairLiteView, 1 an
 * AltPanelState, 2 a GameLauncherActivity, and any other value a CrosshairActivity. For the two
 * crosshair panels a toggle enables or greys out the pickers, seek bars and two restore buttons,
 * resets the bars to the saved size and opacity, and broadcasts the new on/off state inside the
 * app's own package. On the two activities the changed switch is found by id and its state saved
 * to a preference, and the crosshair activity also swaps its preview layout. firstButton and
 * secondButton hold restore buttons for the panels but switches for the activities, so the casts
 * depend on type.
 */
package app.crosshair;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.res.DrawableLoader;
import app.ui.binding.IndicatorSeekBarsBinding;
import ui.crosshair.ColorAdapter;
import ui.crosshair.CrosshairAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;

import z.fragment.game_launcher.GameLauncherActivity;
import z.fragment.game_mode.panel.CrosshairActivity;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

   public final int type;
   public final Object owner;
   public final Button firstButton;
   public final Button secondButton;

   public SwitchListener(Object owner, Button firstButton, Button secondButton, int type) {
      this.type = type;
      this.owner = owner;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (type) {
         case 0:
            CrosshairLiteView crosshairLiteView = (CrosshairLiteView) owner;
            // enabled is set first because the broadcast below reads it rather than isChecked.
            crosshairLiteView.enabled = isChecked;

            if (crosshairLiteView.wrapper != null) {
               crosshairLiteView.wrapper.setAnimationEnabled(isChecked);
            }

            CrosshairAdapter crosshairLiteAdapter = crosshairLiteView.crosshairAdapter;
            // Selection is switched in both adapters and notifyDataSetChanged rebinds their items
            // so the lists show the new state.
            crosshairLiteAdapter.selectionEnabled = isChecked;
            crosshairLiteAdapter.notifyDataSetChanged();

            ColorAdapter colorAdapter = crosshairLiteView.colorAdapter;
            colorAdapter.selectionEnabled = isChecked;
            colorAdapter.notifyDataSetChanged();

            crosshairLiteView.sizeSeekBar.setEnabled(isChecked);
            crosshairLiteView.opacitySeekBar.setEnabled(isChecked);

            // Enabled buttons get white text and one background, disabled ones grey text and the
            // other, and they stop taking taps.
            int colorButtonTextColor = isChecked ? Color.WHITE : Color.GRAY;
            AppCompatButton crosshairRestoreButton = (AppCompatButton) firstButton;
            crosshairRestoreButton.setTextColor(colorButtonTextColor);
            crosshairRestoreButton.setBackgroundResource(isChecked ? 2131231433 : 2131231434);
            crosshairRestoreButton.setEnabled(isChecked);

            colorButtonTextColor = isChecked ? Color.WHITE : Color.GRAY;
            AppCompatButton dpadRestoreButton = (AppCompatButton) secondButton;
            dpadRestoreButton.setTextColor(colorButtonTextColor);
            dpadRestoreButton.setBackgroundResource(isChecked ? 2131231433 : 2131231434);
            dpadRestoreButton.setEnabled(isChecked);

            // Bars are reset to the saved size (default 20) and opacity (default 255) on every
            // toggle, in either direction.
            crosshairLiteView.sizeSeekBar.setProgress(crosshairLiteView.settings.prefs.getInt("crossHairSize", 20));
            crosshairLiteView.opacitySeekBar.setProgress(crosshairLiteView.settings.prefs.getFloat("crossHairOpacity", 255.0f));

            Intent overlayStatusIntent = new Intent("action_overlay_crosshair_visibility_status");
            overlayStatusIntent.putExtra("overlay_crosshair_status", crosshairLiteView.enabled);
            // setPackage limits delivery to receivers in this app.
            overlayStatusIntent.setPackage(crosshairLiteView.context.getPackageName());
            crosshairLiteView.context.sendBroadcast(overlayStatusIntent);

            break;
         case 1:
            AltPanelState altPanelState = (AltPanelState) owner;
            altPanelState.enabled = isChecked;

            if (altPanelState.wrapper != null) {
               altPanelState.wrapper.setAnimationEnabled(isChecked);
            }

            if (altPanelState.enabled) {
               // Saved positions are capped only at the last crosshair index, and the colour
               // lookup uses the crosshair list's size too, so colorViews must be at least as long
               // and saved positions must not be negative.
               altPanelState.selectedCrosshairView = altPanelState.crosshairViews.get(Math.min(altPanelState.settings.prefs.getInt("selectedCrosshairLitePosition", 0), altPanelState.crosshairViews.size() - 1));
               altPanelState.selectedColorView = altPanelState.colorViews.get(Math.min(altPanelState.settings.prefs.getInt("selectedCrosshairLiteColorPosition", 0), altPanelState.crosshairViews.size() - 1));

               // One highlight drawable marks the saved shape and colour; the disabled branch
               // below gives every item the other drawable, which clears it.
               altPanelState.selectedCrosshairView.setBackground(DrawableLoader.getDrawable(altPanelState.context, 2131230865));
               altPanelState.selectedColorView.setBackground(DrawableLoader.getDrawable(altPanelState.context, 2131230865));

               // Every item in both lists becomes tappable again.
               for (int i = 0; i < altPanelState.crosshairViews.size(); i++) {
                  altPanelState.crosshairViews.get(i).setEnabled(true);
                  altPanelState.colorViews.get(i).setEnabled(true);
               }

               if (altPanelState.wrapper != null) {
                  // Resource and colour are resolved with the same capped positions used for the
                  // highlight above.
                  int selectedCrosshairLiteRes = AltPanelState.getCrosshairResId(Math.min(altPanelState.settings.prefs.getInt("selectedCrosshairLitePosition", 0), altPanelState.crosshairViews.size() - 1));

                  int selectedCrosshairLiteColorRes = AltPanelState.getColorValue(Math.min(altPanelState.settings.prefs.getInt("selectedCrosshairLiteColorPosition", 0), altPanelState.crosshairViews.size() - 1));

                  CrosshairOverlay overlay = (CrosshairOverlay) altPanelState.wrapper.target;

                  // Created and shown only when missing, so re-enabling reuses an overlay view
                  // that still exists.
                  if (overlay.crosshairView == null) {
                     overlay.crosshairView = overlay.createView();
                     overlay.show();
                  }

                  overlay.crosshairView.setVectorDrawable(selectedCrosshairLiteRes);
                  altPanelState.wrapper.applyColorFilter(selectedCrosshairLiteColorRes);
                  // The saved size (default 20) is reapplied once the overlay has been shown.
                  overlay.setCrosshairSize(altPanelState.settings.prefs.getInt("crossHairSize", 20));
               }
            } else {
               // Turning off disables every shape and colour item and resets all their
               // backgrounds.
               for (int i = 0; i < altPanelState.crosshairViews.size(); i++) {
                  altPanelState.crosshairViews.get(i).setEnabled(false);
                  altPanelState.colorViews.get(i).setEnabled(false);

                  altPanelState.crosshairViews.get(i).setBackground(DrawableLoader.getDrawable(altPanelState.context, 2131230866));
                  altPanelState.colorViews.get(i).setBackground(DrawableLoader.getDrawable(altPanelState.context, 2131230866));
               }
            }

            altPanelState.sizeSeekBar.setEnabled(isChecked);
            altPanelState.opacitySeekBar.setEnabled(isChecked);

            colorButtonTextColor = isChecked ? Color.WHITE : Color.GRAY;
            AppCompatButton vibrateRestoreButton = (AppCompatButton) firstButton;
            vibrateRestoreButton.setTextColor(colorButtonTextColor);
            vibrateRestoreButton.setBackgroundResource(isChecked ? 2131231433 : 2131231434);
            vibrateRestoreButton.setEnabled(isChecked);

            colorButtonTextColor = isChecked ? Color.WHITE : Color.GRAY;
            AppCompatButton breathingEffectRestoreButton = (AppCompatButton) secondButton;
            breathingEffectRestoreButton.setTextColor(colorButtonTextColor);
            breathingEffectRestoreButton.setBackgroundResource(isChecked ? 2131231433 : 2131231434);
            breathingEffectRestoreButton.setEnabled(isChecked);

            altPanelState.sizeSeekBar.setProgress(altPanelState.settings.prefs.getInt("crossHairSize", 20));
            altPanelState.opacitySeekBar.setProgress(altPanelState.settings.prefs.getFloat("crossHairOpacity", 255.0f));

            Intent liteStatusIntent = new Intent("action_overlay_crosshair_visibility_status");
            liteStatusIntent.putExtra("overlay_crosshair_status", altPanelState.enabled);
            liteStatusIntent.setPackage(altPanelState.context.getPackageName());

            // Same broadcast as type 0, carrying the AltPanelState's enabled flag.
            altPanelState.context.sendBroadcast(liteStatusIntent);
            break;
         case 2:
            GameLauncherActivity gameLauncherActivity = (GameLauncherActivity) owner;
            // Each launcher switch maps to one boolean preference; a switch matching none of the
            // three ids saves nothing.
            if (buttonView.getId() == gameLauncherActivity.statsSwitch.getId()) {
               gameLauncherActivity.prefs.editor.putBoolean("enableGameLauncherStats", isChecked).apply();
            } else if (buttonView.getId() == ((MaterialSwitch) firstButton).getId()) {
               gameLauncherActivity.prefs.editor.putBoolean("enableGameLauncherDirectLaunch", isChecked).apply();
            } else if (buttonView.getId() == ((MaterialSwitch) secondButton).getId()) {
               gameLauncherActivity.prefs.editor.putBoolean("enableGameLauncherGameTitle", isChecked).apply();
            }
            break;
         default:
            CrosshairActivity activity = (CrosshairActivity) owner;
            // The first switch is the master toggle: it enables or disables the second switch and
            // the colour spinner as well as saving its state.
            if (buttonView.getId() == ((MaterialSwitch) firstButton).getId()) {
               ((MaterialSwitch) secondButton).setEnabled(isChecked);
               activity.colorSpinner.setEnabled(isChecked);
               activity.settings.editor.putBoolean("panelEnableCrosshair", isChecked).apply();
            } else {
               if (buttonView.getId() == secondButton.getId()) {
                  // Clearing first keeps a single preview in the container, since each toggle adds
                  // a new one.
                  activity.previewContainer.removeAllViews();
                  LinearLayout previewLayout;
                  if (isChecked) {
                     IndicatorSeekBarsBinding binding = IndicatorSeekBarsBinding.inflate(activity.getLayoutInflater());
                     // Its seek bars are disabled so this preview only displays.
                     binding.leftSeekBar.setEnabled(false);
                     binding.rightSeekBar.setEnabled(false);
                     previewLayout = binding.rootLayout;
                  } else {
                     previewLayout = activity.buildPreviewLayout();
                  }
                  activity.previewContainer.addView(previewLayout);

                  // The title shows only in the checked state, while the colour spinner is enabled
                  // only when unchecked.
                  activity.titleText.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                  activity.colorSpinner.setEnabled(!isChecked);
                  activity.settings.editor.putBoolean("panelEnableCrosshairLite", isChecked).apply();

                  // A stored colour type of 0 gives the adapter one selection mode and any other
                  // value the other; notifyDataSetChanged redraws the list in that mode.
                  if (activity.settings.prefs.getInt("crosshairColorType", 0) == 0) {
                     activity.colorAdapter.selectionMode = 21;
                  } else {
                     activity.colorAdapter.selectionMode = 22;
                  }
                  activity.colorAdapter.notifyDataSetChanged();
               }
            }
            break;
      }
   }
}
