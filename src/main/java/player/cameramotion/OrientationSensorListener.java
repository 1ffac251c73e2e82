/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix adjusted for the display's
 * rotation and passes it, with the roll angle, to the first two listeners. The first event's
 * matrix goes to MatrixMath.computeReferenceMatrix, and every later matrix is multiplied by that
 * stored reference. All scratch arrays are fields reused on each event, so listeners get the same
 * array every time and the next event overwrites it.
 */
package player.cameramotion;

import support.MatrixMath;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    public final Display display;
    public final RotationListener[] listeners;
    public boolean initialized;
    /**
     * Despite its name, it holds the rotation matrix built from each event and then the final
     * matrix passed to listeners.
     */
    public final float[] rotationVector = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] referenceMatrix = new float[16];
    public final float[] orientationAngles = new float[3];

    public OrientationSensorListener(Display display, RotationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        int firstAxis;
        float[] values = sensorEvent.values;
        float[] reference = this.referenceMatrix;
        float[] rotationMatrix = this.rotationVector;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        int rotation = this.display.getRotation();
        float[] remapped = this.remappedMatrix;
        // Rotation 0 needs no remap, 1, 2 and 3 each pick an axis pair, and any other value throws
        // IllegalStateException.
        if (rotation != 0) {
            // Remap the axes to the display rotation (1 = X, 2 = Y, 129 = -X, 130 = -Y)
            if (rotation == 1) {
                firstAxis = 2;
                rotation = 129;
            } else if (rotation == 2) {
                firstAxis = 129;
                rotation = 130;
            } else {
                if (rotation != 3) {
                    throw new IllegalStateException();
                }
                firstAxis = 130;
                rotation = 1;
            }
            // remapCoordinateSystem must not write into its own input, so the matrix is copied
            // into remapped first and the result is written back.
            System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
            SensorManager.remapCoordinateSystem(remapped, firstAxis, rotation, rotationMatrix);
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remapped);
        float[] angles = this.orientationAngles;
        SensorManager.getOrientation(remapped, angles);
        float roll = angles[2];
        // Roll is read before this 90 degree turn about X, so the turn does not affect it.
        Matrix.rotateM(rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        // The reference is computed once per instance, from the first event, and every later event
        // reuses it.
        if (!this.initialized) {
            MatrixMath.computeReferenceMatrix(reference, rotationMatrix);
            this.initialized = true;
        }
        // The copy keeps multiplyMM's output apart from its inputs.
        System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(rotationMatrix, 0, remapped, 0, reference, 0);
        RotationListener[] targets = this.listeners;
        // Exactly two listeners are notified: fewer than two throws, and any beyond the second are
        // skipped.
        for (int i = 0; i < 2; i++) {
            targets[i].onOrientationChange(rotationMatrix, roll);
        }
    }
}
