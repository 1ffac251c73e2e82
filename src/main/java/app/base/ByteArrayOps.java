package app.base;

import android.content.Intent;

import app.projection.AudioProjectionType;

/**
 * Base of the game panel's screen-capture helpers (the magnifier overlay, and the capture bound
 * to AudioProjectionService on API 34+): start begins capturing from the projection permission
 * result (0 when it started) and release stops it and frees its resources.
 */
public abstract class ByteArrayOps {

    public abstract int start(Intent data, AudioProjectionType type);

    public abstract void release();
}
