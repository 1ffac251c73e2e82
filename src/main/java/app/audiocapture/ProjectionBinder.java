package app.audiocapture;

import android.os.Binder;

import z.service.common.audio.AudioProjectionService;

/**
 * Local binder of AudioProjectionService: a bound client reaches the running service through it.
 */
public final class ProjectionBinder extends Binder {
    public final AudioProjectionService service;

    public ProjectionBinder(AudioProjectionService service) {
        this.service = service;
    }
}
