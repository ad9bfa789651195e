package com.huawei.hiresearch.sensorprosdk.parse.callback;

import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.AccDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.GyroDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.PPGDataArray;
import com.huawei.hiresearch.sensorprosdk.datatype.spo2.RealTimeSpo2Data;

/**
 * Parsed data callback interface
 *
 */
public interface IConvertDataCallback {
    /**
     * Parsed ACC data
     *
     * @param accDataArray ACC data array
     */
    void onResponseAcc(AccDataArray accDataArray);

    /**
     * Parsed gyro data
     *
     * @param gyroDataArray gyro data array
     */
    void onResponseGyro(GyroDataArray gyroDataArray);

    /**
     * Parsed PPG data
     *
     * @param ppgDataArray PPG data array
     */
    void onResponsePpg(PPGDataArray ppgDataArray);

    /**
     * Parsed ECG data
     *
     * @param ecgInfo ECG data
     */
    void onResponseEcg(EcgInfo ecgInfo);

    /**
     * Parsed HR data
     *
     * @param hrData HR data
     */
    void onResponseHr(HrData hrData);


    /**
     * Parsed Spo2 data
     *
     * @param spo2Data Spo2 data
     */
    void onResponseRri(RealTimeSpo2Data spo2Data);

    /**
     * Parsed RRi data
     *
     * @param rriData Rri data
     */
    void onResponseSpo2(RRIData rriData);

}
