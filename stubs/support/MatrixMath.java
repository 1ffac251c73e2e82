// Stand-in for a media3 matrix helper: the reference that makes later rotations relative to the
// first one (the inverse of a rotation matrix is its transpose).
package support;

import android.opengl.Matrix;

public final class MatrixMath {
    public static void computeReferenceMatrix(float[] reference, float[] rotationMatrix) {
        Matrix.transposeM(reference, 0, rotationMatrix, 0);
    }
}
