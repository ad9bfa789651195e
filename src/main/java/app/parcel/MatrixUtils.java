/*
 * Applies in-place transforms about the centre of the unit square by translating to (0.5, 0.5),
 * transforming and translating back. Example: flipVertical maps y = 0.2 to 0.8, and rotating by 90
 * degrees moves the corner (0, 0) to (1, 0).
 */
package app.parcel;

import android.opengl.Matrix;

public abstract class MatrixUtils {
    public static void rotateAroundCenter(float[] matrix, float degrees) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }

    public static void flipVertical(float[] matrix) {
        Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f);
    }
}
