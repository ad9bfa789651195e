/*
 * Decodes replies and reports from the maintenance service into SDK objects. Every public method
 * first runs parse, which turns the bytes into hex, drops the service and command bytes and hands
 * the rest to TLVUtils. The method then walks the resulting TLV list and picks values by tag.
 * Unknown tags are ignored, and for single-valued fields a repeated tag overwrites the earlier
 * one. The first four methods pass TLVException, and NumberFormatException from non-hex tags or
 * values, to the caller, while unApplyDataFromDevice and queryConfigInfo catch both and return
 * null.
 */
package com.huawei.hiresearch.sensorprosdk.service.maintenance;

import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectTaskStatus;
import com.huawei.hiresearch.sensorprosdk.datatype.transfer.DataMaintFileInformation;
import com.huawei.hiresearch.sensorprosdk.datatype.transfer.FileTransferActiveReport;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVException;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.util.ArrayList;
import java.util.List;

/**
 * 维护服务（服务 10）回复的 TLV 解析
 */
public class MainCommandUnpackage {
    private static final String TAG = "MainCommandUnpackage";

    /**
     * 文件名列表中各文件名的分隔符
     */
    private static final String FILE_NAME_SEPARATOR = ";";

    /**
     * Tag that carries the device's answer code in getAckCodeExt.
     */
    private static final int TAG_ERROR_CODE = 0x7F;

    /**
     * Eagerly created shared instance; the class keeps no per-call state, so one instance serves
     * all callers.
     */
    private static final MainCommandUnpackage INSTANCE = new MainCommandUnpackage();

    private MainCommandUnpackage() {
    }

    public static MainCommandUnpackage getInstance() {
        return INSTANCE;
    }

    /**
     * 去掉服务与命令两个字节后解析 TLV
     */
    private static TLVFather parse(byte[] data) throws TLVException {
        // Two bytes become four hex characters, so a reply shorter than two bytes is rejected; for
        // example a 5-byte reply gives 10 hex characters, of which the last 6 are parsed as TLVs.
        String hex = HEXUtils.byteToHex(data);
        if (hex == null || hex.length() < 4) {
            throw new TLVException();
        }
        return TLVUtils.builderTlvList(hex.substring(4));
    }

    private static int tag(TLV tlv) {
        // Tags arrive as hex text, so "7F" becomes 127 and matches TAG_ERROR_CODE.
        return Integer.parseInt(tlv.getTag(), 16);
    }

    private static long number(TLV tlv) {
        // An empty value counts as 0 instead of failing; otherwise the hex text is read as a
        // number, e.g. "0400" gives 1024.
        return tlv.getValue().isEmpty() ? 0 : Long.parseLong(tlv.getValue(), 16);
    }

    /**
     * 5.10.1 文件名列表：tag 1 为以分号分隔的文件名
     *
     * @param data 设备回复
     * @return 文件名列表
     * @throws TLVException TLV 格式错误
     */
    public List<String> unGetFileName(byte[] data) throws TLVException {
        // Names from every tag-1 TLV are collected into one list in the order they appear.
        List<String> names = new ArrayList<>();
        for (TLV tlv : parse(data).tlvs) {
            if (tag(tlv) == 1) {
                // The hex value is decoded to text and split on the separator; empty pieces from
                // leading or doubled separators are skipped, so "a.bin;;b.bin;" yields two names.
                for (String name : HEXUtils.hexToString(tlv.getValue()).split(FILE_NAME_SEPARATOR)) {
                    if (!name.isEmpty()) {
                        names.add(name);
                    }
                }
            }
        }
        return names;
    }

    /**
     * 5.10.2 传输参数
     *
     * @param data 设备回复
     * @return 传输参数
     * @throws TLVException TLV 格式错误
     */
    public DataMaintParameters unGetMaintParameters(byte[] data) throws TLVException {
        // Fields whose tag is absent keep the defaults of a new DataMaintParameters.
        DataMaintParameters parameters = new DataMaintParameters();
        for (TLV tlv : parse(data).tlvs) {
            switch (tag(tlv)) {
                case MaintenanceConstant.COMMAND_ID_MAINT_FILE_PROTOCAL_VERSION:
                    // The protocol version is stored as the raw hex text, not decoded to
                    // characters.
                    parameters.setFile_protocal_version(tlv.getValue());
                    break;
                case MaintenanceConstant.COMMAND_ID_MAINT_TRANSFER_BITMAP_ENABLE:
                    // Only a value of exactly 1 enables the bitmap; 0, empty or any other number
                    // gives false.
                    parameters.setTransfer_bitmap_enable(number(tlv) == 1);
                    break;
                case MaintenanceConstant.COMMAND_ID_MAINT_TRANSFER_UNIT_SIZE:
                    parameters.setTransfer_unit_size((int) number(tlv));
                    break;
                case MaintenanceConstant.COMMAND_ID_MAINT_MAX_APPLY_DATA_SIZE:
                    parameters.setMax_apply_data_size((int) number(tlv));
                    break;
                case MaintenanceConstant.COMMAND_ID_MAINT_TIMEOUT:
                    parameters.setTimeout((int) number(tlv));
                    break;
                default:
                    break;
            }
        }
        return parameters;
    }

    /**
     * 5.10.3 文件信息：tag 1 文件名，tag 2 文件大小，tag 3 CRC
     *
     * @param data 设备回复
     * @return 文件信息
     * @throws TLVException TLV 格式错误
     */
    public DataMaintFileInformation unQueryFileInformation(byte[] data) throws TLVException {
        // Tag 1 is matched literally while size and CRC use MaintenanceConstant tags; the name is
        // hex-decoded text.
        DataMaintFileInformation information = new DataMaintFileInformation();
        for (TLV tlv : parse(data).tlvs) {
            switch (tag(tlv)) {
                case 1:
                    information.setFileName(HEXUtils.hexToString(tlv.getValue()));
                    break;
                case MaintenanceConstant.COMMAND_ID_MAINT_FILE_SIZE:
                    information.setFileSize(number(tlv));
                    break;
                case MaintenanceConstant.COMMAND_ID_MAINT_FILE_CRC:
                    information.setFileCrc(number(tlv));
                    break;
                default:
                    break;
            }
        }
        return information;
    }

    /**
     * 5.10.4 领取数据的应答：[应答码（tag 0x7F）, 设备将上报的数据长度（tag 3，缺省 -1）]
     *
     * @param data 设备回复
     * @return 应答
     * @throws TLVException TLV 格式错误
     */
    public int[] getAckCodeExt(byte[] data) throws TLVException {
        // A -1 left in either slot means that tag was absent; e.g. tag 7F with value 00000000 and
        // tag 3 with value 0400 give {0, 1024}.
        int[] ack = {-1, -1};
        for (TLV tlv : parse(data).tlvs) {
            if (tag(tlv) == TAG_ERROR_CODE) {
                ack[0] = (int) number(tlv);
            } else if (tag(tlv) == 3) {
                ack[1] = (int) number(tlv);
            }
        }
        return ack;
    }

    /**
     * 5.10.5 设备上报的文件数据：tag 1 为帧序号，tag 2 为数据
     *
     * @param data 设备上报
     * @return 文件数据帧，格式错误时为 null
     */
    public FileTransferActiveReport unApplyDataFromDevice(byte[] data) {
        // A report lacking tag 1 or 2 is still returned, with that field left unset.
        try {
            FileTransferActiveReport report = new FileTransferActiveReport();
            for (TLV tlv : parse(data).tlvs) {
                if (tag(tlv) == 1) {
                    report.setIndex((int) number(tlv));
                } else if (tag(tlv) == 2) {
                    // The hex text of the data is turned back into raw bytes for the receiver.
                    report.setValue(HEXUtils.hexToBytes(tlv.getValue()));
                }
            }
            return report;
        } catch (TLVException | NumberFormatException e) {
            LogUtils.error(TAG, "unApplyDataFromDevice error");
            return null;
        }
    }
    /**
     * 5.10.10 采集配置读取的回复：tag 0x11 为采集开关，tag 0x12 为采集类型（高字节、低字节，位定义同
     * ConfigCommandGenerator）
     *
     * @param data 设备回复
     * @return 采集状态，格式错误时为 null
     */
    public CollectTaskStatus queryConfigInfo(byte[] data) {
        try {
            CollectTaskStatus status = new CollectTaskStatus();
            for (TLV tlv : parse(data).tlvs) {
                if (tag(tlv) == 0x11) {
                    status.setSwitchStatus((int) number(tlv));
                } else if (tag(tlv) == 0x12 && tlv.getValue().length() == 4) {
                    // The first byte is the high byte and the second the low byte; e.g. "0103"
                    // gives higher 1 and lower 3, setting acc, ppg and rri.
                    int higher = Integer.parseInt(tlv.getValue().substring(0, 2), 16);
                    int lower = Integer.parseInt(tlv.getValue().substring(2, 4), 16);
                    // Bits 0 to 7 of the low byte map in order to acc, ppg, gyro, ecg, light
                    // parameters, hr, spo2 and wear.
                    status.setAccCollecting((lower & 0x01) != 0);
                    status.setPpgCollecting((lower & 0x02) != 0);
                    status.setGyroCollecting((lower & 0x04) != 0);
                    status.setEcgCollecting((lower & 0x08) != 0);
                    status.setLightParamCollecting((lower & 0x10) != 0);
                    status.setHrCollecting((lower & 0x20) != 0);
                    status.setSpo2Collecting((lower & 0x40) != 0);
                    status.setWearCollecting((lower & 0x80) != 0);
                    // Bits 0 to 7 of the high byte map in order to rri, OSA SpO2, temperature,
                    // respiration, raw temperature, micropump, blood pressure and mag.
                    status.setRriCollecting((higher & 0x01) != 0);
                    status.setOsaSpoCollecting((higher & 0x02) != 0);
                    status.setTemperatureCollecting((higher & 0x04) != 0);
                    status.setRespirationCollecting((higher & 0x08) != 0);
                    status.setTemperatureOriginCollecting((higher & 0x10) != 0);
                    status.setMicropumpOperationCollecting((higher & 0x20) != 0);
                    status.setBloodPressureCollecting((higher & 0x40) != 0);
                    status.setMagCollecting((higher & 0x80) != 0);
                }
            }
            return status;
        } catch (TLVException | NumberFormatException e) {
            LogUtils.error(TAG, "queryConfigInfo error");
            return null;
        }
    }
}
