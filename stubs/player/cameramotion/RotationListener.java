// Stand-in for media3's camera-motion orientation listener.
package player.cameramotion;

public interface RotationListener {
    void onOrientationChange(float[] matrix, float roll);
}
