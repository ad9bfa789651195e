/*
 * Reassembles a byte stream that arrives in chunks into packets, and parses each packet with the
 * single-packet parser given to the constructor. Each call appends the chunk to a cache and scans
 * it for the header 0x0A 0x09 0x0C. One packet is the bytes from nine past one header up to the
 * byte before the next header. Only packets closed by a following header are parsed; the last one
 * stays cached with its header, so one instance must get the chunks of one stream in order.
 */
package com.huawei.hiresearch.sensorprosdk.parse.tlv;

import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToTLVDataBase;
import com.huawei.hiresearch.sensorprosdk.parse.base.IByteStreamParseToTLVDataBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;

import java.util.ArrayList;
import java.util.List;

/*
 * byte[]转换为tlv数据列表(多包)
 */

public abstract class AbsStreamByteToTLVDataServiceBase implements IByteStreamParseToTLVDataBase {
    private static final String TAG = AbsStreamByteToTLVDataServiceBase.class.getSimpleName();
    private IByteParseToTLVDataBase onePackageByteToTLVDataServiceBase;
    private byte[] cacheData = new byte[0];
    private static final int DATA_HEADER_LENGTH = 9;

    public AbsStreamByteToTLVDataServiceBase(IByteParseToTLVDataBase onePackageByteToTLVDataServiceBase) {
        this.onePackageByteToTLVDataServiceBase = onePackageByteToTLVDataServiceBase;
    }

    @Override
    public List<List<TLVDataBean>> parseToTLVList(byte[] data) {
        List<List<TLVDataBean>> tlvDataBeanList = new ArrayList<>();
        if (data == null || data.length <= 0) {
            return tlvDataBeanList;
        }

        if (cacheData.length > 0) {
            byte[] concatResult = new byte[cacheData.length + data.length];
            System.arraycopy(cacheData, 0, concatResult, 0, cacheData.length);
            System.arraycopy(data, 0, concatResult, cacheData.length, data.length);
            cacheData = concatResult;
        } else {
            cacheData = data;
        }

        int i = 0;
        int dataStartIndex = 0;
        int dataEndIndex = 0;
        while ((i + 2) < cacheData.length) {
            // 包头标识: 0x0A 0x09 0x0C
            if (cacheData[i] == 0x0A &&
                    cacheData[i + 1] == 0x09 &&
                    cacheData[i + 2] == 0x0C) {
                // Both indexes are 0 until the first header, so bytes before it are never parsed;
                // with headers at 0 and 20, the first sets the start to 9 and the second yields
                // bytes 9 to 19.
                if (dataEndIndex != dataStartIndex) {
                    dataEndIndex = i - 1;
                    byte[] currentData = new byte[dataEndIndex - dataStartIndex + 1];
                    System.arraycopy(cacheData, dataStartIndex, currentData, 0, currentData.length);
                    List<TLVDataBean> tlvDataBeans = onePackageByteToTLVDataServiceBase.parseToTLV(currentData);
                    tlvDataBeanList.add(tlvDataBeans);
                }
                dataStartIndex = i + DATA_HEADER_LENGTH;
            }
            i++;
        }

        //更新缓存
        if (dataStartIndex >= DATA_HEADER_LENGTH) {
            //保留最后一包(含包头)，并在本地缓存
            byte[] survivedCacheData = new byte[cacheData.length - dataStartIndex + DATA_HEADER_LENGTH];
            System.arraycopy(cacheData, dataStartIndex - DATA_HEADER_LENGTH, survivedCacheData, 0, survivedCacheData.length);
            cacheData = survivedCacheData;
        }
        return tlvDataBeanList;
    }
}
