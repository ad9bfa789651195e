/*
 * Turns raw sensor bytes into text files, with subclasses supplying parse and this base supplying
 * the storage. It holds three TLV-to-list parsers, one each for acc, ppg and gyro data, which
 * subclasses read directly. saveData keeps one append stream per type byte in a map and opens a
 * file under BASE_PATH the first time a type is seen. finish flushes and closes each stream and
 * empties the map. A saveData call after finish therefore opens a new file with a new timestamp.
 */
package com.huawei.hiresearch.sensorprosdk.parse.service;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.parse.base.IByteParseServiceBase;
import com.huawei.hiresearch.sensorprosdk.parse.base.ITLVDataParseToObjectBase;
import com.huawei.hiresearch.sensorprosdk.parse.parser.acc.OriginalToAccJsonParser;
import com.huawei.hiresearch.sensorprosdk.parse.parser.gyro.OriginalGyroDetailTLVParse;
import com.huawei.hiresearch.sensorprosdk.parse.parser.ppg.OriginalPpgDetailTLVParser;
import com.huawei.hiresearch.sensorprosdk.parse.tlv.OriginalTLVToJsonParser;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * begin parse byte data
 *
 */
public abstract class AbsOriginalByteParseServiceStoreBase implements IByteParseServiceBase {
    private static final String ACC_PARSE_FILE_NAME = "acc.json";

    private static final String COMMON_PARSE_FILE_NAME = "data.txt";

    private static final String GYRO_PARSE_FILE_NAME = "gyro.json";

    private static final String PPG_PARSE_FILE_NAME = "ppg.json";

    private static final String TAG = AbsOriginalByteParseServiceStoreBase.class.getSimpleName();

    /**
     * Evaluated once at class initialisation, so the SensorApplication context must be set before
     * this class is first touched.
     */
    public static final String BASE_PATH = SensorApplication.getContext().getExternalFilesDir("").getAbsolutePath()
            + "/sensor/parse/";

    /**
     * Keyed by the lowercase hex of the unsigned type byte, e.g. -127 → 0x81 → "81" and 16 → "10".
     * This gives each type at most one open stream.
     */
    private Map<String, BufferedOutputStream> outputStreamWriterMap = new HashMap<>();

    ITLVDataParseToObjectBase<List> tlvAccParser = new OriginalTLVToJsonParser(new OriginalToAccJsonParser());

    ITLVDataParseToObjectBase<List> tlvPpgParser = new OriginalTLVToJsonParser(new OriginalPpgDetailTLVParser());

    ITLVDataParseToObjectBase<List> tlvGyroParser = new OriginalTLVToJsonParser(new OriginalGyroDetailTLVParse());

    @Override
    public abstract void parse(byte[] dataBytes);

    /**
     * parse finished
     */
    @Override
    public void finish() {
        if (outputStreamWriterMap != null && outputStreamWriterMap.size() > 0) {
            // An explicit iterator is used so entries can be removed while the map is being
            // traversed.
            Iterator<Map.Entry<String, BufferedOutputStream>> iterator = outputStreamWriterMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BufferedOutputStream> entry = iterator.next();
                BufferedOutputStream fos = entry.getValue();
                // Entries holding a null stream are skipped and stay in the map.
                if (fos != null) {
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        LogUtils.info(TAG, "[Transfer Task]:" + e);
                    } finally {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            LogUtils.info(TAG, "[Transfer Task]:" + e);
                        }
                        // The stream is closed and its entry removed even if flush or close
                        // throws.
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * get file name
     *
     * @param type data type
     * @return file name
     */
    public String getFileName(byte type) {
        // Recreates the output directory if it is missing; the result of mkdirs is not checked.
        File file = new File(BASE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName;
        // Example: type -127 with currentTimeMillis 1000 gives "1000_acc.json". Type bytes other
        // than -127, -121 and 16 fall through to the data.txt suffix.
        if (type == -127) {
            fileName = System.currentTimeMillis() + "_" + ACC_PARSE_FILE_NAME;
        } else if (type == -121) {
            fileName = System.currentTimeMillis() + "_" + PPG_PARSE_FILE_NAME;
        } else if (type == 16) {
            fileName = System.currentTimeMillis() + "_" + GYRO_PARSE_FILE_NAME;
        } else {
            fileName = System.currentTimeMillis() + "_" + COMMON_PARSE_FILE_NAME;
        }
        return fileName;
    }

    /**
     * save parse data as json in file
     */
    public void saveData(byte type, String content) {
        try {
            // Looks up the stream with the same hex key that is used when the stream is stored
            // below.
            BufferedOutputStream outputStreamWriter = outputStreamWriterMap.get(Integer.toHexString(type & 0xFF));
            if (outputStreamWriter == null) {
                String fileName = getFileName(type);
                LogUtils.info(TAG, "[Transfer Task]:create parse content file=" + fileName);
                // Opened in append mode. Because the name carries a timestamp, the first write for
                // each type normally creates a new file.
                outputStreamWriter = new BufferedOutputStream(
                        new FileOutputStream(new File(BASE_PATH, fileName), true));
                outputStreamWriterMap.put(Integer.toHexString(type & 0xFF), outputStreamWriter);
            }
            // Uses the platform default charset and adds no separator, so callers must include any
            // line breaks in content.
            outputStreamWriter.write(content.getBytes());
        } catch (IOException e) {
            // Write failures are only logged; the content for that call is dropped.
            LogUtils.error("PARSE", "[Transfer Task]:" + e);
        }
    }
}
