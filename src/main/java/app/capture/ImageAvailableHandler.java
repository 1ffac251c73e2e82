/*
 * Receives frame notifications from the capture ImageReader, takes only the newest image and hands
 * it to the owner's single-thread executor, which keeps the work off the thread the listener runs
 * on.
 */
package app.capture;

import app.media.ActionRunnable;

import android.media.Image;
import android.media.ImageReader;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
    public final ScreenCaptureOverlay owner;
    @Override
    public final void onImageAvailable(ImageReader image) {
        synchronized (this) {
            Image image2 = image.acquireLatestImage();
            // Null means no new frame was ready; nothing is submitted.
            if (image2 == null) {
                return;
            } else {
                owner.executor.submit(new ActionRunnable(15, this, image2));
            }
        }
    }

    public ImageAvailableHandler(ScreenCaptureOverlay overlay) {
        this.owner = overlay;
    }
}
