/*
 * Opens an OTA firmware file, checks its chain of little-endian headers, and keeps the firmware
 * version, build date and build time it finds. buildFileInfo opens the stream and runs parse.
 * parse reads a 140-byte basic-info block, then a second block whose size comes from the declared
 * firmware-info length, and walks the time, component and signature headers inside that second
 * block. The stream stays open afterwards so onRead can fetch chunks at absolute offsets.
 * closeQuietly releases it. Getters return null or 0 for any value parse did not reach.
 */
package com.huawei.hiresearch.sensorprosdk.service.ota;

import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public class OtaFileInfo {
    private static final String TAG = "OtaFileInfo";

    /**
     * Opened by onOpenFile. parse reads it sequentially and onRead moves its channel, and the two
     * share one file position, so onRead calls belong after buildFileInfo.
     */
    private FileInputStream mIs;

    // 固件版本
    private String mFirmwareVersion;

    // 编译日期
    private String mDate;

    // 编译时间
    private String mTime;

    // 固件信息长度
    private int mFwInfoLength;

    // 文件名称
    private String fileName;
    /**
     * Header type tags parse expects. 0x7075 is accepted in place of both the basic-info tag and
     * the signature tag.
     */
    private static final int TYPE_BASIC_INFO = 0x0001;
    private static final int TYPE_BASIC_INFO2 = 0x7075;
    private static final int TYPE_TIME_INFO = 0x0002;
    private static final int TYPE_COMPONENT_INFO_HEAD = 0x0005;
    private static final int TYPE_SIGNATURE_INFO = 0xff00;

    /**
     * BASIC_INFO_LENGTH includes the 4-byte type/length header, so the header's own length field
     * must be 136. 4+4+4+64+64 = 140 bytes in total.
     */
    private static final int BASIC_INFO_LENGTH = 140;
    private static final int SIGN_DATA_LEN = 256;
    private static final int SIGNATURE_INFO_LENGTH = 258;
    private static final int PRODUCT_ID_DEC_LEN = 64;
    private static final int VERSION_LEN = 10;
    private static final int COMPONENT_ITEM_LENGTH = 48;
    private static final int TIME_DATA_LEN = 16;
    private static final int SIGN_DIGEST_SHA256_LEN = 32;

    /**
     * 实例化
     * @param fileName 文件名
     */
    public OtaFileInfo(String fileName) {
        this.fileName = fileName;
    }
    /**
     * Returns false when the file is missing or the stream did not open. A FileNotFoundException
     * is logged rather than thrown.
     */
    private boolean onOpenFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return false;
        }

        try {
            mIs = new FileInputStream(file);
        } catch (IOException e) {
            LogUtils.error(TAG, "FileInputStream  " + e.getMessage());

        }
        return mIs != null;
    }

    /**
     * 解析
     * @return boolean boolean
     * @throws IOException IOException
     */
    private boolean parse() throws IOException {
        if (mIs == null) {
            return false;
        }
        // 读取140字节的基本信息
        byte[] basicData = new byte[BASIC_INFO_LENGTH];
        mIs.read(basicData);
        ByteBuffer stream = ByteBuffer.wrap(basicData);
        stream.order(ByteOrder.LITTLE_ENDIAN);

        // 4字节的基本信息头,包含type 和length
        short type = stream.getShort();
        short length = stream.getShort();

        // 4字节的固件信息长度,随后跳过4字节
        int infoLength = stream.getInt();
        stream.getInt();

        // 获取baseInfo数组中连续64个字节的值,表示产品号，没用到，舍弃
        byte[] dev = new byte[PRODUCT_ID_DEC_LEN];
        stream.get(dev, 0, PRODUCT_ID_DEC_LEN);

        // 获取baseInfo数组中连续64个字节的值,表示版本号
        byte[] versionData = new byte[64];
        stream.get(versionData, 0, 64);

        // 判断是不是产品OTA包
        if (type != TYPE_BASIC_INFO && type != TYPE_BASIC_INFO2) {
            LogUtils.error(TAG, "Error: basic info type mismatch: 0x" + Integer.toHexString(type)
                    + " (expect 0x0001)");
            return false;
        }

        // 判断小项升级头,长度是否合法
        if (length != BASIC_INFO_LENGTH - 4) {
            LogUtils.error(TAG, "Failed to get basic info");
            return false;
        }

        // 判断固件信息长度是否合法
        long infoBodyLength = (long) infoLength + SIGN_DATA_LEN - BASIC_INFO_LENGTH;
        long remainingLength = mIs.getChannel().size() - BASIC_INFO_LENGTH;
        if (infoBodyLength < 4 + 2 * TIME_DATA_LEN + 4 || infoBodyLength > remainingLength) {
            LogUtils.error(TAG, "Failed to get firmware info length");
            return false;
        }

        // 设置数据长度
        mFwInfoLength = infoLength + SIGN_DATA_LEN;

        // 获取版本号并删除多余空格
        mFirmwareVersion = new String(versionData, 0, CommonUtil.stringLen(versionData), StandardCharsets.UTF_8);

        // 读下一段数据内包含的时间信息标识
        basicData = new byte[mFwInfoLength - BASIC_INFO_LENGTH];
        mIs.read(basicData);
        stream = ByteBuffer.wrap(basicData);
        stream.order(ByteOrder.LITTLE_ENDIAN);
        type = stream.getShort();
        length = stream.getShort();

        if (type != TYPE_TIME_INFO) {
            LogUtils.error(TAG, "Error: time info type mismatch: 0x" + Integer.toHexString(type)
                    + " (expect 0x0002)");
            return false;
        }
        // The time body must be exactly two 16-byte strings: date first, then time.
        if (length != TIME_DATA_LEN * 2) {
            LogUtils.error(TAG, "Failed to get time info");
            return false;
        }

        // 获取日期和时间,并删除多余空格
        byte[] dateData = new byte[TIME_DATA_LEN];
        stream.get(dateData, 0, TIME_DATA_LEN);
        byte[] timeData = new byte[TIME_DATA_LEN];
        stream.get(timeData, 0, TIME_DATA_LEN);
        mDate = new String(dateData, 0, CommonUtil.stringLen(dateData), StandardCharsets.UTF_8);
        mTime = new String(timeData, 0, CommonUtil.stringLen(timeData), StandardCharsets.UTF_8);

        // 定位到小项升级头
        stream.position(4 + 2 * TIME_DATA_LEN);

        // 获取小项升级头
        type = stream.getShort();
        length = stream.getShort();

        if (type != TYPE_COMPONENT_INFO_HEAD) {
            LogUtils.error(TAG,
                    "Error: component info head type mismatch 0x" + Integer.toHexString(type)
                            + " (expect 0x0005)");
            return false;
        }

        // 判断信息头的长度是否超出
        if (length < 0 || length > mFwInfoLength - BASIC_INFO_LENGTH - 2 * TIME_DATA_LEN
                || 4 + 2 * TIME_DATA_LEN + 4 + length + 2 > basicData.length) {
            LogUtils.error(TAG, "Failed to get component info");
            return false;
        }

        // 跳过小项升级数据对象
        stream.position(4 + 2 * TIME_DATA_LEN + 4 + length);

        // 获取签名头的标识
        type = stream.getShort();
        // The cast is needed because getShort returns 0xff00 as -256, while the int constant is
        // 65280 and would never match.
        if (type != (short) TYPE_SIGNATURE_INFO && type != TYPE_BASIC_INFO2) {
            LogUtils.error(TAG,
                    "Error: signature info type mismatch 0x" + Integer.toHexString(type)
                            + " (expect 0xff00)");
            return false;
        }
        return true;
    }

    /**
     * 构建文件信息
     * @return boolean boolean
     */
    public boolean buildFileInfo() {
        // Returns false on a missing file, an open failure, any header mismatch, or an IOException
        // in parse. The stream is left open on every path, so closeQuietly releases it either way.
        if (!onOpenFile(fileName)) {
            return false;
        }
        try {
            return parse();
        } catch (IOException e) {
            LogUtils.error(TAG, "parse " + e.getMessage());
            return false;
        }

    }

    /**
     * 关闭
     */
    public void closeQuietly() {
        // A close failure is logged, not thrown.
        if (mIs != null) {
            try {
                mIs.close();
            } catch (IOException e) {
                LogUtils.error(TAG, "ioStream  " + e.getMessage());
            }
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getmDate() {
        return mDate;
    }

    public String getmFirmwareVersion() {
        return mFirmwareVersion;
    }

    public int getmFwInfoLength() {
        return mFwInfoLength;
    }

    public String getmTime() {
        return mTime;
    }

    /**
     * Seeks the channel to an absolute position and issues one read into buf. It returns true
     * whenever no IOException occurs, even if fewer than buf.length bytes arrive, as at end of
     * file.
     */
    public boolean onRead(long position, byte[] buf) {
        if (mIs == null)  {
            return false;
        }
        try {
            FileChannel fc = mIs.getChannel();
            fc.position(position);
            fc.read(ByteBuffer.wrap(buf));
        } catch (IOException e) {
            LogUtils.error(TAG, "getChannel  " + e.getMessage());
            return false;
        }
        return true;

    }
}
