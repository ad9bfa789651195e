/*
 * Decodes device response bytes for collect-file transfers. It turns the file info table into
 * CollectDataInfo entries and a finish frame into a FinishCode. The table follows a 32-byte header
 * and holds fixed 24-byte records.
 */
package com.huawei.hiresearch.sensorprosdk.service.sink;

import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.files.FinishCode;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.ParaserUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectFileUnpackage {
    public static List<CollectDataInfo> unPackageCollectInfo(byte[] data) {
        LogUtils.info("-->", HEXUtils.byteToHex(data));
        List<CollectDataInfo> result = new ArrayList<>();
        if (data != null) {
            // Parsing starts at byte 32 and stops when fewer than 24 bytes remain or after 50
            // records. For example, an 80-byte array yields records at 32 and 56, then stops
            // because 104 exceeds 80.
            int dataoffset = 32;
            int i = 0;
            while (dataoffset + 24 <= data.length && i < 50) {
                CollectDataInfo collectDataItem = new CollectDataInfo();
                i++;
                // The number is the record's 1-based position. It also counts records dropped
                // later, so kept numbers can have gaps.
                collectDataItem.setFileNumber(i);
                String fileName = createFileName(i);
                collectDataItem.setFileName(fileName);
                byte[] tmpHeader = new byte[4];
                System.arraycopy(data, dataoffset, tmpHeader, 0, 4);
                collectDataItem.setHeader(HEXUtils.byteToHex(tmpHeader));
                // Record layout: a 4-byte header; then start time, end time, file length and read
                // position as 4-byte ints; then 2-byte full and status fields.
                collectDataItem.setStartTime(ParaserUtil.byteArrayToInt4(dataoffset + 4, data));
                collectDataItem.setEndTime(ParaserUtil.byteArrayToInt4(dataoffset + 8, data));
                collectDataItem.setFileLen(ParaserUtil.byteArrayToInt4(dataoffset + 12, data));
                collectDataItem.setReadPosition(ParaserUtil.byteArrayToInt4(dataoffset + 16, data));
                collectDataItem.setIsFull(ParaserUtil.byteArrayToInt2(dataoffset + 20, data));
                collectDataItem.setFileStatus(ParaserUtil.byteArrayToInt2(dataoffset + 22, data));
                dataoffset = dataoffset + 24;
                // Records with any other header are discarded, but they have already advanced both
                // the offset and the count.
                if (collectDataItem.getHeader().equals("0C090A5A")){
                    result.add(collectDataItem);
                }
            }
        }
        return result;
    }

    public static FinishCode parseErrorCode(byte[] errorCodeFrame) {
        FinishCode result = new FinishCode();
        result.setErrorCode(ParaserUtil.byteArrayToInt4(2, errorCodeFrame));
        // This overwrites the value read at offset 2, so only the value read at offset 8 is
        // returned.
        result.setErrorCode(ParaserUtil.byte2Int(8, errorCodeFrame));

        return result;
    }

    /**
     * Names are zero-based: number 1 gives collect_data0.bin and number 11 gives
     * collect_data10.bin.
     */
    private static String createFileName(int i) {
        StringBuilder fileNamebuilder = new StringBuilder();
        fileNamebuilder.append("collect_data");
        fileNamebuilder.append(i - 1);
        fileNamebuilder.append(".bin");
        return fileNamebuilder.toString();
    }
}
