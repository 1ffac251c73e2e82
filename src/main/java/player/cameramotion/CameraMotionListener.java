/*
 * Receives timed rotation values and a reset signal.
 */
package player.cameramotion;

public interface CameraMotionListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void reset();
}
