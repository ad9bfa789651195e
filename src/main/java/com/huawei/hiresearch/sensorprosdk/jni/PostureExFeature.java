/*
 * Holds the two 3x3 float matrices, mat and invmat, which handlePostureData reads row by row from
 * floats 13 to 30 of each native record.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public class PostureExFeature {
    private float[][] mat;
    private float[][] invmat;

    public float[][] getInvmat() {
        return invmat;
    }

    public float[][] getMat() {
        return mat;
    }

    public void setInvmat(float[][] invmat) {
        this.invmat = invmat;
    }

    public void setMat(float[][] mat) {
        this.mat = mat;
    }
}
