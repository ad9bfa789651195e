/*
 * Buffers inertial sensor samples over pairs of calls, hands them to a native library and turns
 * its float output into PostureResult objects. getBoltParseResult checks the input and passes it
 * to handlePostureData, which copies up to 10 accelerometer, gyroscope and magnetometer samples
 * into shared static slot arrays, using two counters to pick the first or second half. On the
 * second call of each pair, the 20 buffered samples per sensor are flattened to x,y,z int triples
 * and pushed through addSensorData. getPostureResult is then read and each 31-float record is
 * unpacked. The buffers and counters are static, so calls must arrive strictly in packet order.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

import com.huawei.hiresearch.sensorprosdk.datatype.custom.FeatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.AccData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.GyroData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.MagData;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PostureDataConvertUtils {

    private static final String TAG = "PostureDataConvertUtils";
    private static boolean isCbMagIsChecked;
    /**
     * Slot counter for acceleration and gyroscope: 0 before a pair starts, 10 after the first
     * packet, 20 after the second, then reset to 0 once results are read.
     */
    private static int lengthAccAndGyro;
    /**
     * Magnetometer counterpart of lengthAccAndGyro, advanced by 10 on every handlePostureData
     * call, so both counters stay in step.
     */
    private static int lengthMAG;
    private static boolean flag = true;
    /**
     * A new list on each call, holding the results of that call only.
     */
    private static List<PostureResult> boltPostureResultList = new ArrayList<>();
    /**
     * Holds two packets of 10 samples: the first in slots 0 to 9, the second in slots 10 to 19.
     */
    private static AccData[] accDataArray = new AccData[20];
    /**
     * Gyroscope samples in the same two-packet slot layout as accDataArray.
     */
    private static GyroData[] gyroDataArray = new GyroData[20];
    /**
     * Magnetometer samples in the same two-packet slot layout as accDataArray.
     */
    private static MagData[] magDataArray = new MagData[20];

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private PostureDataConvertUtils() {
    }


    /**
     * Returns the results of this call; a list handed out earlier is left as it was.
     */
    public static List<PostureResult> getBoltParseResult(FeatureData data, boolean boltIsChecked) {
        boltPostureResultList = new ArrayList<>();
        isCbMagIsChecked = boltIsChecked;
        // If data, its sensor data or its acceleration array is null, an empty list is returned
        // and the counters are not advanced, so the pairing of packets is not disturbed.
        if (data != null) {
            if (data.getSensorData() != null) {
                if (data.getSensorData().getAccDataArray() != null) {
                    return handlePostureData(data);
                }
            }
        }
        LogUtils.info(TAG, "didn't parse the algorithm");
        return boltPostureResultList;
    }

    static {
        // Runs at class initialisation, so the native library is linked before any native method
        // below can be called.
        System.loadLibrary("shr_quaternion");
    }

    /**
     * sensorsData holds three ints (x, y, z) per sample and length is the sample count; the
     * callers below pass 60 ints with length 20.
     */
    public static native int addSensorData(int sensorType, int dataType, int[] sensorsData, int length);

    public static native void startPostureDetection(int sensorType, int CPFusionMode);

    public static native void stopPostureDetection();

    /**
     * Returned floats are read as consecutive 31-value records, each covering one output sample.
     */
    public static native float[] getPostureResult(int length);

    private static List<PostureResult> handlePostureData(FeatureData data) {
        // First call: 0 becomes 10 and offset 0 fills slots 0 to 9; second call: 10 becomes 20 and
        // offset 10 fills slots 10 to 19.
        lengthAccAndGyro = lengthAccAndGyro + 10;
        LogUtils.info(TAG, " lengthAccAndGyro = " + lengthAccAndGyro);
        int offset = lengthAccAndGyro - 10;
        // When the acceleration value array is null, gyroscope samples are not copied either, but
        // the counter has still advanced.
        if (data.getSensorData().getAccDataArray().getAccValueArray() != null) {
            int dataLength = data.getSensorData().getAccDataArray().getAccValueArray().length;
            // Exactly the first 10 samples are kept; any beyond index 9 are dropped. Gyroscope
            // values are read at the same indices as acceleration values.
            if (dataLength >= 10) {
                for (int i = 0; i < 10; i++) {
                    if (data.getSensorData().getAccDataArray().getAccValueArray()[i] != null) {
                        accDataArray[offset + i] = new AccData();
                        accDataArray[offset + i].setAccX(data.getSensorData().getAccDataArray().getAccValueArray()[i].getAccX());
                        accDataArray[offset + i].setAccY(data.getSensorData().getAccDataArray().getAccValueArray()[i].getAccY());
                        accDataArray[offset + i].setAccZ(data.getSensorData().getAccDataArray().getAccValueArray()[i].getAccZ());
                    } else {
                        LogUtils.info(TAG, "handlePostureData >=10 ACC data is null");
                    }
                    if (data.getSensorData().getGyroDataArray().getGyroValueArray()[i] != null) {
                        gyroDataArray[offset + i] = new GyroData();
                        gyroDataArray[offset + i].setGyroX(data.getSensorData().getGyroDataArray().getGyroValueArray()[i].getGyroX());
                        gyroDataArray[offset + i].setGyroY(data.getSensorData().getGyroDataArray().getGyroValueArray()[i].getGyroY());
                        gyroDataArray[offset + i].setGyroZ(data.getSensorData().getGyroDataArray().getGyroValueArray()[i].getGyroZ());
                    } else {
                        LogUtils.info(TAG, "handlePostureData >=10 Gyro data is null");
                    }
                }
            } else {
                // A packet shorter than 10 samples is written from slot 0 whatever the offset, and
                // acceleration and gyroscope use their own array lengths.
                for (int i = 0; i < data.getSensorData().getAccDataArray().getAccValueArray().length; i++) {
                    if (data.getSensorData().getAccDataArray().getAccValueArray()[i] != null) {
                        accDataArray[i] = new AccData();
                        accDataArray[i].setAccX(data.getSensorData().getAccDataArray().getAccValueArray()[i].getAccX());
                        accDataArray[i].setAccY(data.getSensorData().getAccDataArray().getAccValueArray()[i].getAccY());
                        accDataArray[i].setAccZ(data.getSensorData().getAccDataArray().getAccValueArray()[i].getAccZ());
                    } else {
                        LogUtils.info(TAG, "handlePostureData <10 ACC data is null");
                    }
                }
                for (int i = 0; i < data.getSensorData().getGyroDataArray().getGyroValueArray().length; i++) {
                    if (data.getSensorData().getGyroDataArray().getGyroValueArray()[i] != null) {
                        gyroDataArray[i] = new GyroData();
                        gyroDataArray[i].setGyroX(data.getSensorData().getGyroDataArray().getGyroValueArray()[i].getGyroX());
                        gyroDataArray[i].setGyroY(data.getSensorData().getGyroDataArray().getGyroValueArray()[i].getGyroY());
                        gyroDataArray[i].setGyroZ(data.getSensorData().getGyroDataArray().getGyroValueArray()[i].getGyroZ());
                    } else {
                        LogUtils.info(TAG, "handlePostureData <10 Gyro data is null");
                    }
                }
            }
        } else {
            LogUtils.info(TAG, "AccValueArray is null");
        }
        // Advances even when no magnetometer data is present, so the magnetometer and acceleration
        // counters reach 20 on the same call.
        lengthMAG = lengthMAG + 10;
        int magOffset = lengthMAG - 10;
        if (data.getPostureData() != null) {
            if (data.getPostureData().getMagDataArray() != null) {
                if (data.getPostureData().getMagDataArray().getMagValueArray() != null) {
                    Integer dataLength = data.getPostureData().getMagDataArray().getMagValueArray().length;
                    // The boxed Integer is unboxed for this comparison.
                    if (dataLength >= 10) {
                        for (int i = 0; i < 10; i++) {
                            if (data.getPostureData().getMagDataArray().getMagValueArray()[i] != null) {
                                magDataArray[magOffset + i] = new MagData();
                                magDataArray[magOffset + i].setMagX(data.getPostureData().getMagDataArray().getMagValueArray()[i].getMagX());
                                magDataArray[magOffset + i].setMagY(data.getPostureData().getMagDataArray().getMagValueArray()[i].getMagY());
                                magDataArray[magOffset + i].setMagZ(data.getPostureData().getMagDataArray().getMagValueArray()[i].getMagZ());
                            } else {
                                LogUtils.info(TAG, "handlePostureData >=10 Mag data is null");
                            }
                        }
                    } else {
                        for (int i = 0; i < data.getPostureData().getMagDataArray().getMagValueArray().length; i++) {
                            if (data.getPostureData().getMagDataArray().getMagValueArray()[i] != null) {
                                magDataArray[i] = new MagData();
                                magDataArray[i].setMagX(data.getPostureData().getMagDataArray().getMagValueArray()[i].getMagX());
                                magDataArray[i].setMagY(data.getPostureData().getMagDataArray().getMagValueArray()[i].getMagY());
                                magDataArray[i].setMagZ(data.getPostureData().getMagDataArray().getMagValueArray()[i].getMagZ());
                            } else {
                                LogUtils.info(TAG, "handlePostureData <10 Mag data is null");
                            }
                        }
                    }
                } else {
                    LogUtils.info(TAG, "Mag data is null");
                }
            } else {
                LogUtils.info(TAG, "Mag data is null");

            }
        } else {
            LogUtils.info(TAG, "Mag data is null");
        }
        // Only on the second packet, once slots 10 to 19 hold its samples.
        if (lengthAccAndGyro == 20) {
            // Slots are flattened as x, y, z triples; for example slot 5 fills indices 15, 16 and
            // 17. A null slot leaves its three ints at Java's default 0.
            int[] accArray = new int[60];
            if (accDataArray != null) {
                for (int j = 0; j < 20; j++) {
                    if (accDataArray[j] != null) {
                        accArray[j * 3] = accDataArray[j].getAccX();
                        accArray[j * 3 + 1] = accDataArray[j].getAccY();
                        accArray[j * 3 + 2] = accDataArray[j].getAccZ();
                    }
                }
            }
            int[] gyroArray = new int[60];
            if (gyroDataArray != null) {
                for (int j = 0; j < 20; j++) {
                    if (gyroDataArray[j] != null) {
                        gyroArray[j * 3] = gyroDataArray[j].getGyroX();
                        gyroArray[j * 3 + 1] = gyroDataArray[j].getGyroY();
                        gyroArray[j * 3 + 2] = gyroDataArray[j].getGyroZ();
                    }
                }
            }
            // The second argument tells the sensor streams apart: 0 for acceleration, 1 for
            // gyroscope and 2 for the magnetometer below. Each call passes 20 samples.
            PostureDataConvertUtils.addSensorData(0, 0, accArray, 20);
            PostureDataConvertUtils.addSensorData(0, 1, gyroArray, 20);
        }
        if (lengthMAG == 20) {
            int[] magArray = new int[60];
            if (magDataArray != null) {
                for (int j = 0; j < 20; j++) {
                    if (magDataArray[j] != null) {
                        // Magnetometer values are narrowed with an int cast because addSensorData
                        // accepts only int[].
                        magArray[j * 3] = (int) magDataArray[j].getMagX();
                        magArray[j * 3 + 1] = (int) magDataArray[j].getMagY();
                        magArray[j * 3 + 2] = (int) magDataArray[j].getMagZ();
                    }
                }
            }
            PostureDataConvertUtils.addSensorData(0, 2, magArray, 20);
        }
        LogUtils.info(TAG, " lengthAccAndGyro = " + lengthAccAndGyro + "; lengthMAG = " + lengthMAG);

        // Results are fetched only when the second packet completes the 20-sample pair; the first
        // call of a pair returns an empty list.
        if (lengthAccAndGyro == 20) {
            List<PostureResult> listBoltResult = new ArrayList<>();
            float[] result = PostureDataConvertUtils.getPostureResult(20);
            if (result != null) {
                // Integer division drops any trailing partial record; 62 floats give 2 records,
                // and 70 would still give 2. Within a record, offsets 0 to 12 are acc, gyro, mag
                // and quaternion, 13 to 21 the matrix and 22 to 30 the inverse matrix.
                for (int resultLength = 0; resultLength < result.length / 31; resultLength++) {
                    int lengthResult = resultLength * 31;
                    //加速计
                    CPIMU acc = new CPIMU();
                    //角速度计
                    CPIMU gyro = new CPIMU();
                    //磁力计
                    CPIMU mag = new CPIMU();
                    //四元数
                    CPQUAT quat = new CPQUAT();
                    //加速计 单独处理 获取加速计的 x, y, z
                    acc.setX(result[lengthResult]);
                    acc.setY(result[lengthResult + 1]);
                    acc.setZ(result[lengthResult + 2]);

                    //角速计 单独处理 获取角速计的 x, y, z
                    gyro.setX(result[lengthResult + 3]);
                    gyro.setY(result[lengthResult + 4]);
                    gyro.setZ(result[lengthResult + 5]);

                    //磁力计 单独处理 获取磁力计的 x, y, z
                    mag.setX(result[lengthResult + 6]);
                    mag.setY(result[lengthResult + 7]);
                    mag.setZ(result[lengthResult + 8]);

                    //四元数 单独处理 获取四元数的 w, x, y, z
                    quat.setQw(result[lengthResult + 9]);
                    quat.setQx(result[lengthResult + 10]);
                    quat.setQy(result[lengthResult + 11]);
                    quat.setQz(result[lengthResult + 12]);

                    PostureResult boltPostureResult = new PostureResult();
                    PostureFeature addBoltFeature = new PostureFeature();
                    PostureExFeature addBoltExFeature = new PostureExFeature();
                    //加速度计 角速度计 磁力计 四元数
                    addBoltFeature.setAcc(acc);
                    addBoltFeature.setGyro(gyro);
                    addBoltFeature.setMag(mag);
                    addBoltFeature.setQuat(quat);
                    boltPostureResult.setNativeFeature(addBoltFeature);
                    //矩阵数据
                    float[][] mat = new float[3][3];
                    // mm walks the record row by row and is not reset, so the inverse-matrix loop
                    // continues where this one stops; for record 1, mat reads 44 to 52 and invmat
                    // 53 to 61.
                    int mm = lengthResult + 13;
                    for (int i = 0; i < mat.length; i++) {
                        for (int j = 0; j < mat[0].length; j++) {
                            mat[i][j] = result[mm];
                            mm++;
                        }
                    }

                    addBoltExFeature.setMat(mat);
                    //逆矩阵数据
                    float[][] invmat = new float[3][3];

                    for (int i = 0; i < invmat.length; i++) {
                        for (int j = 0; j < invmat[0].length; j++) {
                            invmat[i][j] = result[mm];
                            mm++;
                        }
                    }
                    addBoltExFeature.setInvmat(invmat);
                    boltPostureResult.setPostureExFeature(addBoltExFeature);
                    listBoltResult.add(boltPostureResult);
                }
                // Copies into the list created by this call's getBoltParseResult; if result is
                // null, that list stays empty.
                boltPostureResultList.addAll(listBoltResult);
            }
            LogUtils.info(TAG, "alg result = " + listBoltResult.size());

            // Fresh arrays are created even when the native result was null, so samples from this
            // pair cannot appear in the next one.
            accDataArray = new AccData[20];
            gyroDataArray = new GyroData[20];
            magDataArray = new MagData[20];

            LogUtils.info(TAG, " result length--> 0 ");

            // Resetting both counters makes the next call start again at offset 0.
            lengthAccAndGyro = 0;
            lengthMAG = 0;
        }
        // Holds this pair's records on a second packet; otherwise the list is empty.
        return boltPostureResultList;
    }
}
