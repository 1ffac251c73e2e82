package gamepanel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import z.service.OverlayService;

/**
 * OverlayService's receivers. Kind 0 hears ACTION_NOTCH_STATUS (the display cutout changed):
 * the panel windows are laid out again for the current orientation. Kind 1 hears show_controls
 * (the collapsed panel opens) and dismiss_control_panel (the kill switch: the panel and every
 * overlay it started are torn down and the service stops).
 */
public final class OverlayBroadcastReceiver extends BroadcastReceiver {
    public final OverlayService service;
    public final int kind;

    public OverlayBroadcastReceiver(OverlayService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (kind == 0) {
            if ("ACTION_NOTCH_STATUS".equals(intent.getAction())) {
                service.onConfigurationChanged(service.getResources().getConfiguration());
            }
            return;
        }
        if ("show_controls".equals(intent.getAction())) {
            if (service.controller != null && service.controller.isPanelClosed()) {
                service.controller.showPanel();
            }
        } else if ("dismiss_control_panel".equals(intent.getAction())) {
            service.destroyOverlay();
        }
    }
}
