/*
 * Splits the bytes of one packet into a list of type-length-value records that sit back to back.
 * Each record is a one-byte type, then a length field whose byte width the subclass gives through
 * getDataLengthBits for that type, then as many value bytes as bytesToIntValue makes of that
 * field. Reading stops at the first record that does not fit and returns the records read so far,
 * so a bad tail loses only itself.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToTLVDataBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * byte[]转换为tlv数据(单包)
 */

public abstract class AbsPackageByteToTLVDataServiceBase implements IByteParseToTLVDataBase {
    private static final String TAG = AbsPackageByteToTLVDataServiceBase.class.getSimpleName();

    @Override
    public List<TLVDataBean> parseToTLV(byte[] data) {
        List<TLVDataBean> tlvDataBeanList = new ArrayList<>();
        if (data != null && data.length > 0) {
            int index = 0;
            while (index < data.length) {
                TLVDataBean tlvDataBean = new TLVDataBean();
                tlvDataBean.setType(data[index]);
                index += 1;
                int dataLengthBits = getDataLengthBits(tlvDataBean.getType());
                byte[] dataLen = new byte[dataLengthBits];
                int dataIndexTmp = index + dataLengthBits;
                // The length field must end before the last byte, since a value needs at least one
                // byte: with 3 bytes and a width of 2, dataIndexTmp is 3 and parsing stops.
                if (dataIndexTmp >= data.length) {
                    LogUtils.debug(TAG, "[Transfer Task]:tlv data index error!");
                    return tlvDataBeanList;
                }
                System.arraycopy(data, index, dataLen, 0, dataLengthBits);
                tlvDataBean.setLength(dataLen);
                int lenNum = bytesToIntValue(tlvDataBean.getLength());
                if (lenNum <= 0 || (dataIndexTmp + lenNum) > data.length) {
                    LogUtils.debug(TAG, "[Transfer Task]:tlv data value error!");
                    return tlvDataBeanList;
                }
                byte[] value = new byte[lenNum];
                System.arraycopy(data, dataIndexTmp, value, 0, lenNum);
                tlvDataBean.setValue(value);
                tlvDataBeanList.add(tlvDataBean);
                index = dataIndexTmp + lenNum;
            }
        }
        return tlvDataBeanList;
    }

    /*
     * 获取每种数据类型中的length字段对应的字节数
     */
    public abstract int getDataLengthBits(byte type);
}
