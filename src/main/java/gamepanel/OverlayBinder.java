package gamepanel;

import android.os.Binder;

import z.service.OverlayService;

/**
 * Local binder of OverlayService: a bound client reaches the running service through it.
 */
public final class OverlayBinder extends Binder {
    public final OverlayService service;

    public OverlayBinder(OverlayService service) {
        this.service = service;
    }
}
