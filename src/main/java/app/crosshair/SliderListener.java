/*
 * Routes seek-bar changes to their effect, with the owner's kind set by type: 0 and 1 drive
 * crosshair size and opacity for a CrosshairLiteView or an AltPanelState, 2 dims a ClockOverlay,
 * and any other value drives screen brightness or music volume for an OverlayPanel. The changed
 * bar is told apart by comparing the event view's id with the owner's bars, and bars matching none
 * are ignored.
 */
package app.crosshair;

import app.events.ProgressEvent;
import logging.Logger2;
import app.media.ActionRunnable;
import app.overlay3.OverlayPanel;
import views.ViewFinder;
import app.ui.overlay.ClockOverlay;

import android.content.ContentResolver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class SliderListener extends ViewFinder {

   public final int type;
   public final Object owner;

   public SliderListener(Object owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(ProgressEvent assignmentEvent) {
      switch (type) {
         case 0:
            if (assignmentEvent.view.getId() == ((CrosshairLiteView) owner).sizeSeekBar.getId()) {
               if (((CrosshairLiteView) owner).wrapper != null) {
                  // Progress above the bar's maximum is cut to the maximum; setCrosshairSize then
                  // applies it only while the overlay is shown.
                  int progress = assignmentEvent.progress <= ((CrosshairLiteView) owner).sizeSeekBar.getMax() ? assignmentEvent.progress : (int) ((CrosshairLiteView) owner).sizeSeekBar.getMax();
                  ((CrosshairOverlay) ((CrosshairLiteView) owner).wrapper.target).setCrosshairSize(progress);
               }
            } else if (assignmentEvent.view.getId() == ((CrosshairLiteView) owner).opacitySeekBar.getId()) {
               if (((CrosshairLiteView) owner).wrapper != null) {
                  // The view takes progress as its alpha while the preference stores the event's
                  // value field, so the two come from different fields of the event.
                  int opacity = assignmentEvent.progress;
                  CrosshairView crosshairView = ((CrosshairOverlay) ((CrosshairLiteView) owner).wrapper.target).crosshairView;
                  if (crosshairView != null) {
                     crosshairView.setImageAlpha(opacity);
                  }
                  ((CrosshairLiteView) owner).settings.editor.putFloat("crossHairOpacity", assignmentEvent.value).apply();
               }
            }
            break;
         case 1:
            if (assignmentEvent.view.getId() == ((AltPanelState) owner).sizeSeekBar.getId()) {
               if (((AltPanelState) owner).wrapper != null) {
                  // Same clamping and opacity handling as type 0, for an AltPanelState owner.
                  int progress = assignmentEvent.progress <= ((AltPanelState) owner).sizeSeekBar.getMax() ? assignmentEvent.progress : (int) ((AltPanelState) owner).sizeSeekBar.getMax();
                  ((CrosshairOverlay) ((AltPanelState) owner).wrapper.target).setCrosshairSize(progress);
               }
            } else if (assignmentEvent.view.getId() == ((AltPanelState) owner).opacitySeekBar.getId()) {
               if (((AltPanelState) owner).wrapper != null) {
                  int opacity = assignmentEvent.progress;
                  CrosshairView crosshairView = ((CrosshairOverlay) ((AltPanelState) owner).wrapper.target).crosshairView;
                  if (crosshairView != null) {
                     crosshairView.setImageAlpha(opacity);
                  }
                  ((AltPanelState) owner).settings.editor.putFloat("crossHairOpacity", assignmentEvent.value).apply();
               }
            }
            break;
         case 2:
            ((ClockOverlay) owner).dimView.setAlpha(0.4f + (0.1f * assignmentEvent.progress + 0.1f));
            Logger2.log("touchLockBright", String.valueOf(0.1f * assignmentEvent.progress + 0.1f));
            break;
         default:
            // Changes not made by the user are ignored, so setting a bar's progress in code does
            // not change brightness or volume.
            if (assignmentEvent.fromUser) {
               int volume;
               Handler handler;

               // brightness seek bar
               if (assignmentEvent.view.getId() == 2131363175) {
                  // With rotationLockEnabled the event is handed to an ActionRunnable after a 500
                  // ms delay instead of being written now.
                  if (((OverlayPanel) owner).rotationLockEnabled) {
                     handler = new Handler();
                     ActionRunnable actionRunnable = new ActionRunnable(22, this, assignmentEvent);
                     handler.postDelayed(actionRunnable, 500);
                  } else {
                     if (((OverlayPanel) owner).resolverHolder != null) {
                        // Percent to 0..255: progress 50 gives 127.5, truncated to 127; results
                        // outside 0..255 are not written.
                        volume = (int) (assignmentEvent.progress / 100.0f * 255.0f);
                        if (volume >= 0 && volume <= 255) {
                           Settings.System.putInt((ContentResolver) ((OverlayPanel) owner).resolverHolder.resolver, "screen_brightness", volume);
                        }
                     }
                  }

                  Logger2.log("brightness", String.valueOf(assignmentEvent.progress));
               } else {
                  // The OverlayPanel bar named opacitySeekBar drives the music stream volume, its
                  // progress used directly as a volume index.
                  if (assignmentEvent.view.getId() == ((OverlayPanel) owner).opacitySeekBar.getId()) {
                     volume = assignmentEvent.progress;
                     AudioManager audioManager = (AudioManager) ((OverlayPanel) owner).flingHelper.audioManager;
                     int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                     // Only indices from 0 to the stream maximum are set; flags 0 changes the
                     // volume without showing the system volume UI.
                     if (volume >= 0 && volume <= streamMaxVolume) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                     }
                  }
               }
            }
            break;
      }
   }
}
