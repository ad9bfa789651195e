/*
 * Splits a raw byte array into a list of type-length-value records. parseToTLV reads a one-byte
 * type and asks getDataLengthBits how wide that type's length field is. It then reads the length
 * and copies that many value bytes, repeating until the array is used up. Parsing stops at the
 * first record whose length field or value would run past the end, returning the records read so
 * far.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * byte[]转换为原始数据tlv
 */

public class OriginalDataByteToTLVData extends AbsPackageByteToTLVDataServiceBase {
    private static final String TAG = OriginalDataByteToTLVData.class.getSimpleName();
    public static final byte TYPE_ACC_DATA = (byte) 0x81;
    public static final byte TYPE_GYRO_DATA = (byte) 0x10;
    public static final byte TYPE_PPG_DATA = (byte) 0x87;

    private static final byte TYPE_PACKAGE_COUNT = (byte) 0x00;
    private static final byte TYPE_ECG_DATA = (byte) 0x15;
    private static final byte TYPE_HR_DATA = (byte) 0x21;
    private static final byte TYPE_RRI_DATA = (byte) 0x1F;
    private static final byte TYPE_SPO2_DATA = (byte) 0x22;
    private static final byte TYPE_WEAR_DATA = (byte) 0x23;

    /**
     * Widths in bytes of each type's length field, not lengths of the values themselves.
     */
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
    public List<TLVDataBean> parseToTLV(byte[] data) {
        List<TLVDataBean> tlvDataBeanList = new ArrayList<>();
        if (data != null && data.length > 0) {
            int index = 0;
            while (index < data.length) {
                TLVDataBean tlvDataBean = new TLVDataBean();
                tlvDataBean.setType(data[index]);
                index += 1;
                // A type not matched in getDataLengthBits gets a width of zero, so no length bytes
                // are read for it.
                int dataLengthBits = getDataLengthBits(tlvDataBean.getType());
                byte[] dataLen = new byte[dataLengthBits];
                int dataIndexTmp = index + dataLengthBits;
                // The length field must end before the last byte so at least one value byte can
                // follow. A truncated record ends parsing and returns the records collected so
                // far.
                if (dataIndexTmp >= data.length) {
                    LogUtils.debug(TAG, "[Transfer Task]:tlv data index error!");
                    return tlvDataBeanList;
                }

                byte[] value = new byte[dataLengthBits];
                int extLen = 0;
                System.arraycopy(data, index, dataLen, 0, dataLengthBits);

                // 单字节长度字段最高位为1时，长度由当前字节与下一字节相加得到
                if (dataLengthBits == 1 && dataLen[0] < 0) {
                    extLen = dataLen[0] & 0xFF;
                    System.arraycopy(data, index + dataLengthBits, dataLen, 0, dataLengthBits);
                    extLen = extLen + (dataLen[0] & 0xFF) - 1;
                    value[0] = (byte) extLen;
                    // Moves past the first length byte so the value starts after the second one.
                    index = index + dataLengthBits;
                    dataIndexTmp = index + dataLengthBits;
                    dataLen = value;
                }

                tlvDataBean.setLength(dataLen);
                // A combined extended length is used directly; otherwise the base class turns the
                // length bytes into a number.
                int lenNum = extLen > 0 ? extLen : bytesToIntValue(tlvDataBean.getLength());
                // A zero or negative length, or a value running past the array end, stops parsing
                // without adding this record.
                if (lenNum <= 0 || (dataIndexTmp + lenNum) > data.length) {
                    return tlvDataBeanList;
                }
                value = new byte[lenNum];
                System.arraycopy(data, dataIndexTmp, value, 0, lenNum);
                tlvDataBean.setValue(value);
                tlvDataBeanList.add(tlvDataBean);
                // The next record's type byte sits right after this value.
                index = dataIndexTmp + lenNum;
            }
        }
        return tlvDataBeanList;
    }

    @Override
    public int getDataLengthBits(byte type) {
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
        return 0;
    }
}
