/*
 * Decodes the device's TLV replies for the common file service into plain objects. Each public
 * method turns the bytes into hex, drops the first four hex characters (the service and command
 * bytes), splits the rest into TLVs and maps known tags to setters. Unknown tags are skipped, so
 * missing fields keep their defaults. The class holds no state and is used through one shared
 * instance.
 */
package com.huawei.hiresearch.sensorprosdk.service.commonfile;

import com.huawei.hiresearch.sensorprosdk.datatype.transfer.CommonFileTransferActiveReport;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;

import java.util.List;

/**
 * 通用文件服务（0x2C）回复的 TLV 解析
 */
public class CommonFileUnpackage {
    private static final CommonFileUnpackage INSTANCE = new CommonFileUnpackage();

    private CommonFileUnpackage() {
    }

    public static CommonFileUnpackage getInstance() {
        return INSTANCE;
    }

    /**
     * 去掉服务与命令两个字节后的 TLV
     */
    private static List<TLV> parse(byte[] data) throws TLVException {
        String hex = HEXUtils.byteToHex(data);
        // A reply shorter than two bytes cannot hold the header, so it is rejected as malformed
        // instead of being sliced.
        if (hex == null || hex.length() < 4) {
            throw new TLVException();
        }
        return TLVUtils.builderTlvList(hex.substring(4)).tlvs;
    }

    private static long number(TLV tlv) throws TLVException {
        try {
            // An empty value counts as 0. Other values are read as hex, so "01F4" gives 500.
            // Non-hex text becomes a TLVException, so callers handle one error type.
            return tlv.getValue().isEmpty() ? 0 : Long.parseLong(tlv.getValue(), 16);
        } catch (NumberFormatException e) {
            throw new TLVException();
        }
    }

    /**
     * 命令 1 的回复：tag 1 文件名，tag 3 文件编号，tag 4 文件大小
     *
     * @param data 设备回复
     * @return 文件信息
     * @throws TLVException TLV 格式错误
     */
    public CommonFileInfo unCommonFileInfo(byte[] data) throws TLVException {
        CommonFileInfo info = new CommonFileInfo();
        for (TLV tlv : parse(data)) {
            // Tags are hex text too, so the tag "03" selects case 3.
            switch (Integer.parseInt(tlv.getTag(), 16)) {
                case 1:
                    info.setFileName(HEXUtils.hexToString(tlv.getValue()));
                    break;
                case 3:
                    // The cast keeps only the low 32 bits, so a value above 2^31-1 turns negative.
                    info.setFileId((int) number(tlv));
                    break;
                case 4:
                    info.setFileSize((int) number(tlv));
                    break;
                default:
                    break;
            }
        }
        return info;
    }

    /**
     * 命令 3 的回复：tag 1 文件编号，tag 2 最大领取长度，tag 3 上报单元长度，tag 4 超时
     *
     * @param data 设备回复
     * @return 传输参数
     * @throws TLVException TLV 格式错误
     */
    public CommonFileParameters getComonFileParamter(byte[] data) throws TLVException {
        CommonFileParameters parameters = new CommonFileParameters();
        for (TLV tlv : parse(data)) {
            switch (Integer.parseInt(tlv.getTag(), 16)) {
                case 1:
                    parameters.setFileId((int) number(tlv));
                    break;
                case 2:
                    parameters.setMaxApplyDataSize((int) number(tlv));
                    break;
                case 3:
                    parameters.setUnitSize((int) number(tlv));
                    break;
                case 4:
                    parameters.setTimeout((int) number(tlv));
                    break;
                default:
                    break;
            }
        }
        return parameters;
    }

    /**
     * 命令 5，设备上报的数据：tag 1 文件编号，tag 2 偏移，tag 3 数据
     *
     * @param data 设备上报
     * @return 数据帧
     * @throws TLVException TLV 格式错误
     */
    public CommonFileTransferActiveReport unApplyDataFromDevice(byte[] data) throws TLVException {
        CommonFileTransferActiveReport report = new CommonFileTransferActiveReport();
        for (TLV tlv : parse(data)) {
            switch (Integer.parseInt(tlv.getTag(), 16)) {
                case 1:
                    report.setFileId((int) number(tlv));
                    break;
                case 2:
                    // The offset keeps the full long, unlike the fields narrowed to int.
                    report.setOffset(number(tlv));
                    break;
                case 3:
                    // The payload is converted from hex back to raw bytes, not parsed as a number.
                    report.setValue(HEXUtils.hexToBytes(tlv.getValue()));
                    break;
                default:
                    break;
            }
        }
        return report;
    }
}
