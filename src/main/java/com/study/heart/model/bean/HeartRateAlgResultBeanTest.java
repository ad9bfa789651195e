/*
 * Carries one analysis result, the return type of the native getAlgRstTest methods. It holds a
 * prediction value and probability, a feature vector, heart-rate series with index and type
 * arrays, inside and outside RR arrays, RRI and SQI index arrays, a result flag, points, sport
 * status, and the af/prem fields. The three constructors share the same leading parameters and
 * differ only in which trailing fields they set. Arrays are cloned on the way in (constructors and
 * setters) and on the way out (getters). Getters return an empty array in place of null.
 */
package com.study.heart.model.bean;

public class HeartRateAlgResultBeanTest {

    private byte predict_value;
    private float predict_prob;
    private double[] feature;
    /**
     * Stored as given and never checked against feature.length.
     */
    private short featureLen;
    private byte[] array_type_idx;
    private float[] array_hr;
    private int[] array_hr_idx;
    private float[] array_hr_data;
    /**
     * Independent of the actual lengths of array_hr, array_hr_idx and array_hr_data. Nothing here
     * keeps them in step.
     */
    private int array_hr_len;
    private double[] array_inside_rr;
    private double[] array_outside_rr;
    private int[] rriDataIdx;
    private byte[] sqiDataIdx;
    private byte algRstFlag;
    /**
     * Cloning copies only the array. The PointClone elements are shared with whoever supplied
     * them.
     */
    private PointClone[] points;
    /**
     * No constructor sets this, so it stays null until setTypeArr is called.
     */
    private String typeArr;
    private int sportStatus;                    //状态变量
    private byte afFlag;
    private byte premFlag;
    private byte isPremBeat;
    private float premPredictProb;


    /**
     * Full form: it also sets afFlag, premFlag, isPremBeat and premPredictProb. When hrData is
     * null, array_hr_data keeps its default null, the same result the other constructors reach
     * with an explicit else.
     */
    public HeartRateAlgResultBeanTest(float[]hrData,byte predict_value, float predict_prob, double[]feature, short featureLen, float[]hr, int[]hrIdx, byte[]typeIdx, int array_hr_len, double[]insideRr, double[]outsideRr, int[]rriIdx, byte[]sqiIdx, byte algRstFlag, PointClone[]points,int sportStatus,byte afFlag,byte premFlag,byte isPremBeat,float premPredictProb) {
        if (hrData != null){
            this.array_hr_data = hrData.clone();
        }
        this.predict_value = predict_value;
        this.predict_prob = predict_prob;
        if (feature != null){
            this.feature = feature.clone();
        } else {
            this.feature = null;
        }
        this.featureLen = featureLen;
        if (hr != null){
            this.array_hr = hr.clone();
        }else {
            this.array_hr = null;
        }
        if (hrIdx != null){
            this.array_hr_idx = hrIdx.clone();
        }else {
            this.array_hr_idx = null;
        }
        if (typeIdx != null){
            this.array_type_idx = typeIdx.clone();
        }else {
            this.array_type_idx = null;
        }
        this.array_hr_len = array_hr_len;
        if (insideRr != null){
            this.array_inside_rr = insideRr.clone();
        }else {
            this.array_inside_rr = null;
        }
        if (outsideRr != null){
            this.array_outside_rr = outsideRr.clone();
        }else {
            this.array_outside_rr = null;
        }
        if (rriIdx != null){
            this.rriDataIdx = rriIdx.clone();
        }else {
            this.rriDataIdx = null;
        }
        if (sqiIdx != null){
            this.sqiDataIdx = sqiIdx.clone();
        }else {
            this.sqiDataIdx = null;
        }
        this.algRstFlag =algRstFlag;
        if (points != null){
            this.points = points.clone();
        }else {
            this.points = null;
        }
        this.sportStatus = sportStatus;
        this.afFlag = afFlag;
        this.premFlag = premFlag;
        this.isPremBeat = isPremBeat;
        this.premPredictProb = premPredictProb;
    }

    /**
     * Sets sportStatus but leaves afFlag, premFlag and isPremBeat at 0 and premPredictProb at
     * 0.0f.
     */
    public HeartRateAlgResultBeanTest(float[]hrData,byte predict_value, float predict_prob, double[]feature, short featureLen, float[]hr, int[]hrIdx, byte[]typeIdx, int array_hr_len, double[]insideRr, double[]outsideRr, int[]rriIdx, byte[]sqiIdx, byte algRstFlag,PointClone[]points,int sportStatus){
        this.predict_value = predict_value;
        this.predict_prob = predict_prob;
        this.featureLen = featureLen;
        this.array_hr_len = array_hr_len;
        this.algRstFlag =algRstFlag;
        this.sportStatus = sportStatus;
        if (hr != null){
            this.array_hr = hr.clone();
        }else {
            this.array_hr = null;
        }
        if (hrIdx != null){
            this.array_hr_idx = hrIdx.clone();
        }else {
            this.array_hr_idx = null;
        }
        if (typeIdx != null){
            this.array_type_idx = typeIdx.clone();
        }else {
            this.array_type_idx = null;
        }
        if (insideRr != null){
            this.array_inside_rr = insideRr.clone();
        }else {
            this.array_inside_rr = null;
        }
        if (outsideRr != null){
            this.array_outside_rr = outsideRr.clone();
        }else {
            this.array_outside_rr = null;
        }
        if (rriIdx != null){
            this.rriDataIdx = rriIdx.clone();
        }else {
            this.rriDataIdx = null;
        }
        if (sqiIdx != null){
            this.sqiDataIdx = sqiIdx.clone();
        }else {
            this.sqiDataIdx = null;
        }
        if (hrData != null){
            this.array_hr_data = hrData.clone();
        }else {
            this.array_hr_data = null;
        }
        if (feature != null){
            this.feature = (feature.clone());
        }else{
            this.feature = null;
        }
        if (points != null){
            this.points = points.clone();
        }else {
            this.points = null;
        }
    }

    /**
     * Shortest form: sportStatus and all four af/prem fields stay at zero.
     */
    public HeartRateAlgResultBeanTest(float[]hrData,byte predict_value, float predict_prob, double[]feature, short featureLen, float[]hr, int[]hrIdx, byte[]typeIdx, int array_hr_len, double[]insideRr, double[]outsideRr, int[]rriIdx, byte[]sqiIdx, byte algRstFlag,PointClone[]points){
        this.predict_value = predict_value;
        this.predict_prob = predict_prob;
        this.featureLen = featureLen;
        this.array_hr_len = array_hr_len;
        this.algRstFlag =algRstFlag;
        if (hr != null){
            this.array_hr = hr.clone();
        }else {
            this.array_hr = null;
        }
        if (hrIdx != null){
            this.array_hr_idx = hrIdx.clone();
        }else {
            this.array_hr_idx = null;
        }
        if (typeIdx != null){
            this.array_type_idx = typeIdx.clone();
        }else {
            this.array_type_idx = null;
        }
        if (insideRr != null){
            this.array_inside_rr = insideRr.clone();
        }else {
            this.array_inside_rr = null;
        }
        if (outsideRr != null){
            this.array_outside_rr = outsideRr.clone();
        }else {
            this.array_outside_rr = null;
        }
        if (rriIdx != null){
            this.rriDataIdx = rriIdx.clone();
        }else {
            this.rriDataIdx = null;
        }
        if (sqiIdx != null){
            this.sqiDataIdx = sqiIdx.clone();
        }else {
            this.sqiDataIdx = null;
        }
        if (hrData != null){
            this.array_hr_data = hrData.clone();
        }else {
            this.array_hr_data = null;
        }
        if (feature != null){
            this.feature =(feature.clone());
        }else{
            this.feature = null;
        }
        if (points != null){
            this.points = points.clone();
        }else {
            this.points = null;
        }
    }

    /**
     * Returns a fresh copy on each call, so changing the returned array does not change the bean.
     * A null field yields new byte[0], so a caller cannot tell a null field from an empty one.
     */
    public byte[] getArray_type_idx() {
        if (array_type_idx != null){
            return array_type_idx.clone();
        }
        else {
            return new byte[0];
        }
    }

    /**
     * Passing null clears the field; the getter then returns an empty array rather than null.
     */
    public void setArray_type_idx(byte[] array_type_idx) {
        if (array_type_idx != null){
            this.array_type_idx = array_type_idx.clone();
        }
        else {
            this.array_type_idx = null;
        }
    }

    /**
     * The same copy-out rule applies: for example, with array_hr null, each call returns a new
     * float[0] of length 0.
     */
    public float[] getArray_hr() {
        if (array_hr != null){
            return array_hr.clone();
        }
        else {
            return new float[0];
        }
    }

    public void setArray_hr(float[] array_hr) {
        if (array_hr != null){
            this.array_hr = array_hr.clone();
        }
        else {
            this.array_hr = null;
        }
    }

    public int[] getArray_hr_idx() {
        if (array_hr_idx != null){
            return array_hr_idx.clone();
        }
        else {
            return new int[0];
        }
    }

    public void setArray_hr_idx(int[] array_hr_idx) {
        if (array_hr_idx != null){
            this.array_hr_idx = array_hr_idx.clone();
        }else {
            this.array_hr_idx = null;
        }
    }

    /**
     * This is the stored count, not array_hr.length. A bean built with array_hr_len 5 and a
     * 3-element hr array reports 5.
     */
    public int getArray_hr_len() {
        return array_hr_len;
    }

    public void setArray_hr_len(int array_hr_len) {
        this.array_hr_len = array_hr_len;
    }

    public double[] getArray_inside_rr() {
        if (array_inside_rr != null){
            return array_inside_rr.clone();
        }
        else {
            return new double[0];
        }
    }

    public void setArray_inside_rr(double[] array_inside_rr) {
        if (array_inside_rr != null){
            this.array_inside_rr = array_inside_rr.clone();
        }else {
            this.array_inside_rr = null;
        }
    }

    /**
     * Copy-out with an empty-array fallback when the field is null, like the other array getters.
     */
    public double[] getArray_outside_rr() {
        if (array_outside_rr != null){
            return array_outside_rr.clone();
        }
        return new double[0];
    }

    public void setArray_outside_rr(double[] array_outside_rr) {
        if (array_outside_rr != null){
            this.array_outside_rr = array_outside_rr.clone();
        }else {
            this.array_outside_rr = null;
        }
    }

    /**
     * Returns a copy, or new int[0] when no RRI index array is held.
     */
    public int[] getRriDataIdx() {
        if (rriDataIdx != null){
            return rriDataIdx.clone();
        }
        return new int[0];
    }

    public void setRriDataIdx(int[] rriDataIdx) {
        if (rriDataIdx != null){
            this.rriDataIdx = rriDataIdx.clone();
        }else {
            this.rriDataIdx = null;
        }
    }

    /**
     * Returns a copy, or new byte[0] when no SQI index array is held.
     */
    public byte[] getSqiDataIdx() {
        if (sqiDataIdx != null){
            return sqiDataIdx.clone();
        }
        return new byte[0];
    }

    public void setSqiDataIdx(byte[] sqiDataIdx) {
        if (sqiDataIdx != null){
            this.sqiDataIdx = sqiDataIdx.clone();
        }else {
            this.sqiDataIdx = null;
        }
    }

    public byte getAlgRstFlag() {
        return algRstFlag;
    }

    public void setAlgRstFlag(byte algRstFlag) {
        this.algRstFlag = algRstFlag;
    }

    /**
     * The copy is shallow: the returned array is new, but it holds the same PointClone objects the
     * bean holds.
     */
    public PointClone[] getPoints() {
        if (points != null){
            return points.clone();
        }
        return new PointClone[0];
    }

    /**
     * Stores a shallow copy; later edits to the caller's array do not reach the bean, but edits to
     * the shared PointClone elements do.
     */
    public void setPoints(PointClone[] points) {
        if (points != null){
            this.points = points.clone();
        }
        else {
            this.points = null;
        }
    }

    /**
     * Returns a copy of array_hr_data, or new float[0] when it is null.
     */
    public float[] getArray_hr_data() {
        if (array_hr_data != null){
            return array_hr_data.clone();
        }
        return new float[0];
    }

    public void setArray_hr_data(float[] array_hr_data) {
        if (array_hr_data != null){
            this.array_hr_data = array_hr_data.clone();
        }
        else {
            this.array_hr_data = null;
        }
    }

    public String getTypeArr() {
        return typeArr;
    }

    public void setTypeArr(String typeArr) {
        this.typeArr = typeArr;
    }

    public int getSportStatus() {
        return sportStatus;
    }

    public void setSportStatus(int sportStatus) {
        this.sportStatus = sportStatus;
    }

    /**
     * Returns a copy of the feature vector, or new double[0] when it is null. featureLen is
     * unaffected by the fallback.
     */
    public double[] getFeature() {
        if (feature != null){
            return feature.clone();
        }
        else {
            return new double[0];
        }
    }

    public void setFeature(double[] feature) {
        if (feature != null){
            this.feature = feature.clone();
        }else {
            this.feature = null;
        }
    }

    public short getFeatureLen() {
        return featureLen;
    }

    public void setFeatureLen(short featureLen) {
        this.featureLen = featureLen;
    }

    public byte getPredict_value() {
        return predict_value;
    }

    public void setPredict_value(byte predict_value) {
        this.predict_value = predict_value;
    }

    public float getPredict_prob() {
        return predict_prob;
    }

    /**
     * A byte argument selects this overload over the float one. The value is widened, so
     * setPredict_prob((byte) 1) stores 1.0f.
     */
    public void setPredict_prob(byte predict_prob) {
        this.predict_prob = predict_prob;
    }

    public void setPredict_prob(float predict_prob) {
        this.predict_prob = predict_prob;
    }

    public byte getAfFlag() {
        return afFlag;
    }

    public void setAfFlag(byte afFlag) {
        this.afFlag = afFlag;
    }

    public byte getPremFlag() {
        return premFlag;
    }

    public void setPremFlag(byte premFlag) {
        this.premFlag = premFlag;
    }

    public byte getIsPremBeat() {
        return isPremBeat;
    }

    public void setIsPremBeat(byte isPremBeat) {
        this.isPremBeat = isPremBeat;
    }

    public float getPremPredictProb() {
        return premPredictProb;
    }

    public void setPremPredictProb(float premPredictProb) {
        this.premPredictProb = premPredictProb;
    }
}
