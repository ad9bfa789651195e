/*
 * Supplies the length-field widths that the base class needs to split one packet of sensor samples
 * into type-length-value records; the parsing loop itself is inherited unchanged.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

/*
 * byte[]转换为原始数据tlv
 */

public class RawDataByteToTLVData extends AbsPackageByteToTLVDataServiceBase {

    /**
     * The three public type codes let other code match them against the type byte of parsed
     * records.
     */
    public static final byte TYPE_ACC_DATA = (byte) 0x81;
    public static final byte TYPE_GYRO_DATA = (byte) 0x10;
    public static final byte TYPE_PPG_DATA = (byte) 0x87;

    private static final byte TYPE_PACKAGE_COUNT = (byte) 0x00;

    private static final byte TYPE_ECG_DATA = (byte) 0x15;

    private static final byte TYPE_HR_DATA = (byte) 0x21;

    private static final byte TYPE_RRI_DATA = (byte) 0x1F;

    private static final byte TYPE_SPO2_DATA = (byte) 0x22;

    private static final byte TYPE_WEAR_DATA = (byte) 0x23;

    private static final int LENGTH_PACKAGE_COUNT = 1;
    private static final int LENGTH_ACC_DATA = 2;
    private static final int LENGTH_GYRO_DATA = 1;
    private static final int LENGTH_ECG_DATA = 2;

    private static final int LENGTH_HR_DATA = 1;
    private static final int LENGTH_RRI_DATA = 2;
    private static final int LENGTH_PPG_DATA = 2;

    private static final int LENGTH_SPO2_DATA = 1;
    private static final int LENGTH_WEAR_DATA = 1;

    @Override
    public int getDataLengthBits(byte type) {
        // Widths are 1 or 2 bytes per type; the wear type reuses the SpO2 width constant, which is
        // also 1.
        if (type == TYPE_PACKAGE_COUNT) {
            return LENGTH_PACKAGE_COUNT;
        } else if (type == TYPE_ACC_DATA) {
            return LENGTH_ACC_DATA;
        } else if (type == TYPE_GYRO_DATA) {
            return LENGTH_GYRO_DATA;
        } else if (type == TYPE_ECG_DATA) {
            return LENGTH_ECG_DATA;
        } else if (type == TYPE_HR_DATA) {
            return LENGTH_HR_DATA;
        } else if (type == TYPE_RRI_DATA) {
            return LENGTH_RRI_DATA;
        } else if (type == TYPE_PPG_DATA) {
            return LENGTH_PPG_DATA;
        } else if (type == TYPE_SPO2_DATA) {
            return LENGTH_SPO2_DATA;
        } else if (type == TYPE_WEAR_DATA) {
            return LENGTH_SPO2_DATA;
        }
        // An unknown type gets a width of 0, so no length bytes are read for it.
        return 0;
    }
}
