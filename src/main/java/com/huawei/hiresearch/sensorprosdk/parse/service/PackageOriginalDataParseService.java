/*
 * Converts each raw packet into tab-separated rows that combine acc, ppg and gyro samples and
 * appends them to one .txt file. parse splits the bytes into TLV beans and takes the first bean of
 * each of the three types. It decodes each bean with the matching inherited parser, and
 * makeOneLineData merges the resulting lists index by index into OriginalLineData rows, which
 * saveFile writes. setFileName must run before the first parse that yields rows, because saveFile
 * opens its stream on filePath. The header is written only when that stream is opened, in one of
 * two layouts chosen by isPpg6.
 */
package com.huawei.hiresearch.sensorprosdk.parse.service;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseToTLVDataBase;
import com.huawei.hiresearch.sensorprosdk.parse.base.ITLVDataParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.bean.OriginalLineData;
import com.huawei.hiresearch.sensorprosdk.parse.bean.TLVDataBean;
import com.huawei.hiresearch.sensorprosdk.parse.parser.ppg.PpgChannelType;
import com.huawei.hiresearch.sensorprosdk.parse.tlv.OriginalDataByteToTLVData;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;
import com.huawei.hiresearch.sensorprosdk.utils.GsonUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * byte to original tlv parser
 * this class will parse source data to original bean
 *
 */
public class PackageOriginalDataParseService extends AbsOriginalByteParseServiceStoreBase {
    /**
     * HEAD followed by HEAD_END is the default header; when isPpg6 is true, HEAD_APPEND adds extra
     * PPG columns between them.
     */
    private static final String HEAD = "ACC_TIME\tPPG_TIME\tGYRO_TIME\tAMBG1\tGREEN1\tGREEN2\tAMBG2\tAMBG3\tIR\tRED\tAMBG4";

    private static final String HEAD_APPEND =
            "\tGREEN3\tGREEN4\tGREEN5\tGREEN6\tGREEN7\tGREEN8\tIR1\tIR2\tIR3\tIR4\tIR5\t" + "RED1\tRED2\tRED3\tRED4" +
                    "\tRED5";

    private static final String HEAD_END = "\tACC_X\tACC_Y\tACC_Z\tGYRO_X\tGYRO_Y\tGYRO_Z";

    private static final String TAG = PackageOriginalDataParseService.class.getSimpleName();

    private String filePath;

    /**
     * Opened lazily by saveFile and reset to null by finish. A parse after finish therefore
     * reopens the same file in append mode and writes the header again.
     */
    private BufferedOutputStream listBuilderStream = null;

    private IByteParseToTLVDataBase tlvDataBaseParser = new OriginalDataByteToTLVData();

    private String getHead() {
        // The layout is decided each time a stream is opened, based on the device that is current
        // at that moment.
        if (isPpg6()) {
            return HEAD + HEAD_APPEND + HEAD_END;
        } else {
            return HEAD + HEAD_END;
        }
    }

    /**
     * Every type other than -127 and -121 maps to the gyro parser; parse only ever passes 16 here.
     */
    private ITLVDataParseToObjectBase<List> getParser(byte type) {
        switch (type) {
            case -121:
                return tlvPpgParser;
            case -127:
                return tlvAccParser;
            default:
                return tlvGyroParser;
        }
    }

    /**
     * parse and assemble data
     *
     * @param type origin data type
     * @param parserByType tlv data to parse, may be null
     * @param objAll origin data after parse
     */
    private void handleParse(byte type, TLVDataBean parserByType, Map<Byte, List> objAll) {
        ITLVDataParseToObjectBase<List> parserObj = getParser(type);
        List obj = null;
        if (parserByType != null) {
            obj = parserObj.parse(parserByType);
        }
        // A null bean stores a null list, which keeps the key in the map; makeOneLineData skips
        // such keys.
        objAll.put(type, obj);
    }

    /**
     * judge the version
     *
     * @return true when is the special version
     */
    public static boolean isPpg6() {
        DeviceInfo deviceInfo = DeviceManagerService.getInstance().getCurrentDeviceInfo();
        if (deviceInfo != null) {
            SupportVersion support = CheckUtils.getSupport(SensorApplication.getContext(), deviceInfo.getDeviceName());
            // Returns false when there is no current device or no support entry; it returns true
            // only for device item type 102.
            return support != null && support.getDeviceItemType() == 102;
        }
        return false;
    }

    /**
     * list data to line data
     *
     * @param objAll origin data
     * @return data list of line
     */
    private List<OriginalLineData> makeOneLineData(Map<Byte, List> objAll) {
        List<OriginalLineData> result = new ArrayList<>();
        boolean isChanged;
        // Starts at 3 and, during index 0, grows to the largest list size. Because the loop bound
        // is re-read on each pass, growing it extends the loop. Example: acc size 5, ppg size 2,
        // gyro null → rows 0 to 4, where rows 2 to 4 carry only acc.
        int maxSize = 3;
        for (int index = 0; index < maxSize; ++index) {
            OriginalLineData oneData = new OriginalLineData();
            isChanged = false;
            for (Byte key : objAll.keySet()) {
                if (objAll.get(key) == null) {
                    continue;
                }
                switch (key) {
                    case -127:
                        if (objAll.get(key).size() > index) {
                            // Each setter's boolean result is ORed in, so a row is kept if any
                            // type contributed to it.
                            isChanged |= oneData.setAccData(objAll.get(key).get(index));
                        }
                        break;
                    case -121:
                        if (objAll.get(key).size() > index) {
                            isChanged |= oneData.setPpgData(objAll.get(key).get(index));
                        }
                        break;
                    default:
                        if (objAll.get(key).size() > index) {
                            isChanged |= oneData.setGyroData(objAll.get(key).get(index));
                        }
                        break;
                }
                // Only the first pass measures list sizes, so maxSize is fixed after index 0.
                if (index < 1) {
                    int size = objAll.get(key).size();
                    if (maxSize < size) {
                        maxSize = size;
                    }
                }
            }
            // Rows with no change are dropped. For example, when every list has size 1, indexes 1
            // and 2 yield no rows.
            if (isChanged) {
                result.add(oneData);
            }
        }
        return result;
    }

    /**
     * 写入文本文件
     */
    private void saveFile(List<OriginalLineData> dataList) {
        try {
            // dataList.get(0) requires a non-empty list, which parse guarantees. A null channel
            // type is only logged, and the rows are still written.
            if (dataList.get(0).getChannelType() == null) {
                LogUtils.info(TAG, "getType null" + GsonUtils.getSpecialGson().toJson(dataList));
            }
            // 创建文件输出流对象
            if (listBuilderStream == null) {
                // Append mode, so each reopen adds a header line after the existing content.
                listBuilderStream = new BufferedOutputStream(new FileOutputStream(filePath, true));

                // 写入数据
                listBuilderStream.write(getHead().getBytes(StandardCharsets.UTF_8));
                listBuilderStream.write(System.lineSeparator().getBytes(StandardCharsets.UTF_8));
            }

            // Only the header gets an explicit line separator; no separator is written between
            // items here.
            for (OriginalLineData item : dataList) {
                // 写入数据
                listBuilderStream.write(item.toString().getBytes(StandardCharsets.UTF_8));
            }

            // 刷新文件输出流
            listBuilderStream.flush();
        } catch (IOException e) {
            LogUtils.error("PARSE", "[Transfer Task]:" + e);
        }
    }

    /**
     * Replaces the base finish without calling super, so streams opened through saveData are not
     * closed by this method.
     */
    @Override
    public void finish() {
        if (listBuilderStream != null) {
            try {
                listBuilderStream.flush();
            } catch (IOException e) {
                LogUtils.info(TAG, "[Transfer Task]:" + e);
            }
            try {
                listBuilderStream.close();
                // Clearing the field lets the next saveFile open a fresh stream.
                listBuilderStream = null;
            } catch (IOException e) {
                LogUtils.info(TAG, "[Transfer Task]:" + e);
            }
        }
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void parse(byte[] dataBytes) {
        // 1. 将byte[] 转化成TLV
        List<TLVDataBean> tlvDataBeans = tlvDataBaseParser.parseToTLV(dataBytes);
        // A null or empty TLV list ends this packet with no output.
        if (tlvDataBeans == null || tlvDataBeans.size() == 0) {
            LogUtils.info(TAG, "parse tlvDataBeans err");
            return;
        }

        // 2. 将TLV转化為三種原始數據對應的Object
        int count = 3;
        byte type;
        Map<Byte, List> objAll = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                type = -127;
            } else if (i == 1) {
                type = -121;
            } else {
                type = 16;
            }
            for (int j = 0; j < tlvDataBeans.size(); j++) {
                TLVDataBean tlvDataBean = tlvDataBeans.get(j);
                // The first bean of the matching type wins. If none matches, the last iteration
                // stores null for that type. Example: beans typed [16, -127] give -127 a parse at
                // j=1 and give -121 a null at j=1.
                if (tlvDataBean.getType() == type) {
                    handleParse(type, tlvDataBean, objAll);
                    break;
                } else {
                    if (j == tlvDataBeans.size() - 1) {
                        handleParse(type, null, objAll);
                    }
                }
            }
        }

        // 3. 数据转化成一行
        List<OriginalLineData> oneLineData = makeOneLineData(objAll);

        // 4. 存储每行数据
        if (oneLineData.size() > 0) {
            saveFile(oneLineData);
        }
    }

    public void setFileName(String path) {
        // Replaces every ".bin" occurrence, e.g. "/a/x.bin" → "/a/x.txt"; a path without ".bin" is
        // kept unchanged.
        filePath = path.replace(".bin", ".txt");
        try {
            File file = new File(filePath);
            File parentFile = new File(file.getParent());
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                // Creates the file eagerly. A failure is only logged, and filePath stays set.
                file.createNewFile();
            }
        } catch (IOException e) {
            LogUtils.error(TAG, "[Transfer Task]: create txt fail");
        }
    }

    private byte[] getHead(List<PpgChannelType> ppgChannelTypes) {
        // Builds a header whose PPG columns come from the given channel list instead of the fixed
        // constants.
        return ("ACC_TIME\tPPG_TIME\tGYRO_TIME\t" + splicingPpg(ppgChannelTypes) + "ACC_X\tACC_Y\tACC_Z\tGYRO_X\tGYRO_Y"
                + "\tGYRO_Z").getBytes(StandardCharsets.UTF_8);
    }

    private String splicingPpg(List<PpgChannelType> ppgChannelTypes) {
        StringBuilder result = new StringBuilder();
        for (PpgChannelType type : ppgChannelTypes) {
            // Appends a tab after every name, e.g. two types give "A\tB\t", so the ACC_X column
            // that follows starts cleanly.
            result.append(type.getStr() + "\t");
        }
        return result.toString();
    }
}
