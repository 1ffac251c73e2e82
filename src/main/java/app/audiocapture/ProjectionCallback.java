/*
 * Subclass of MediaProjection.Callback that overrides nothing, so every callback keeps its
 * default.
 */
package app.audiocapture;

import android.media.projection.MediaProjection;

public final class ProjectionCallback extends MediaProjection.Callback {
}
