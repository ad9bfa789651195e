/*
 * Tracks one common-file transfer from request to completion. A task is built by type and time
 * range, by type value, or for a byte range of a named file. The device then supplies the size,
 * and parameters may replace the frame length. The caller loops nextFrameOffset to request a frame
 * and appendBuffer for each chunk until the frame is full. Bytes go into a memory buffer or, when
 * sinking is on, into a lazily opened file. currentOffset is the shared cursor: only appendBuffer
 * advances it, and it decides the next request and whether the file is appended.
 */
package com.huawei.hiresearch.sensorprosdk.service.commonfile;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.exception.SensorException;
import com.huawei.hiresearch.sensorprosdk.service.callback.ICommonTransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 通用文件服务（0x2C）的一次文件传输任务：文件的类型、设备上的编号与大小、已收到的偏移，以及按帧领取、
 * 收集数据或写入落盘文件（断点续传时从已收偏移续写）
 */
public class CommonFileInfoTask {
    private static final String TAG = "CommonFileInfoTask";

    /**
     * 设备未给出参数时每次领取的数据长度
     */
    private static final int DEFAULT_FRAME_LENGTH = 1024;

    /**
     * 通用文件服务的文件类型
     */
    public enum CommonFileType {
        WATCHGT2_HR(10),
        WATCHGT2_SPO2(11),
        SLEEPSTATE(14),
        SLEEPDATA(15),
        OSA_RRI_FILE(16),
        OSA_SPO2_FILE(17),
        STAG(18),
        BLOODPRESSURE(19),
        BLOODPRESSURE_HICHAIN(20),
        PREMATURE_FILE(21),
        SLEEP_RESULT_GT4(22),
        ARTIAL_PEEK_FILE(5),
        ARTIAL_PPG_FILE(6),
        WEARABLE(33),
        INTENSITY(34),
        WATCHGT2_RRI(38),
        TEMPERATURE(50),
        TEMPERATURE_GT3(51),
        RESPIRATION(53),
        BARO(54),
        AUDIO(55),
        BATTERY_HICHAIN(56);

        private final int value;

        CommonFileType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private CommonFileType fileType;

    private int fileTypeValue;

    private String fileName = "";

    private int fileId;

    private int fileSize;

    private int currentOffset;

    private int beginTime;

    private int endTime;

    private boolean isResume;

    private boolean isNeedSink;

    private String sinkFileName = "";

    private String sinkPath;

    private int tryTimes;

    /**
     * Bytes requested per frame: 1024 until setCommonFileParameters supplies a positive maximum.
     */
    private int frameLength = DEFAULT_FRAME_LENGTH;

    /**
     * 当前领取帧的结束偏移
     */
    private int frameEnd;

    /**
     * These fields are transient, so serializing the task keeps positions and names but not the
     * callback, collected bytes or open file.
     */
    private transient ICommonTransferFileCallback callback;

    private transient ByteArrayOutputStream returnBuffer = new ByteArrayOutputStream();

    private transient FileOutputStream sinkStream;

    /**
     * 按类型与时间段取文件
     */
    public CommonFileInfoTask(CommonFileType fileType, int beginTime, int endTime) {
        this.fileType = fileType;
        this.fileTypeValue = fileType.getValue();
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    /**
     * 按类型值取文件（采集文件为文件序号加 99）
     */
    public CommonFileInfoTask(int fileTypeValue) {
        this.fileTypeValue = fileTypeValue;
    }

    /**
     * 从给定偏移起取指定文件的一段
     */
    public CommonFileInfoTask(int fileTypeValue, int offset, String fileName, int length) {
        this.fileTypeValue = fileTypeValue;
        this.currentOffset = offset;
        this.fileName = fileName;
        // The size here marks the end of the slice: offset 2048 with length 1024 gives 3072, so
        // frames stop there, not at the file's end.
        this.fileSize = offset + length;
    }

    public CommonFileType getFileType() {
        return fileType;
    }

    public int getFileTypeValue() {
        return fileTypeValue;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * 设备给出的文件大小；续传或只取一段时不超过已设的大小
     */
    public void setFileSize(int fileSize) {
        // A size is taken when none is set or when it is smaller. With the slice above (3072), a
        // reported 10000 is ignored but 2000 shrinks it. The type-only constructors start at 0, so
        // their first call always applies.
        if (this.fileSize <= 0 || fileSize < this.fileSize) {
            this.fileSize = fileSize;
        }
    }

    public int getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public ICommonTransferFileCallback getCallback() {
        return callback;
    }

    public void setCallback(ICommonTransferFileCallback callback) {
        this.callback = callback;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public boolean isNeedSink() {
        return isNeedSink;
    }

    public void setNeedSink(boolean needSink) {
        isNeedSink = needSink;
    }

    public String getSinkFileName() {
        return sinkFileName;
    }

    public void setSinkFileName(String sinkFileName) {
        // Null becomes empty so buildSinkTask can fall back to the device file name.
        this.sinkFileName = sinkFileName == null ? "" : sinkFileName;
    }

    public String getSinkPath() {
        return sinkPath;
    }

    public void setSinkPath(String sinkPath) {
        this.sinkPath = sinkPath;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    /**
     * 设备给出的传输参数
     */
    public void setCommonFileParameters(CommonFileParameters parameters) {
        if (parameters.getMaxApplyDataSize() > 0) {
            frameLength = parameters.getMaxApplyDataSize();
        }
    }

    /**
     * 下一帧的领取位置
     *
     * @return {偏移, 长度}，文件已收完时为 null
     */
    public int[] nextFrameOffset() {
        // This is also true at once while fileSize is still 0, so setFileSize must come first.
        if (currentOffset >= fileSize) {
            return null;
        }
        // The last frame is shortened: with size 2500 and frame length 1024, successive calls give
        // {0,1024}, {1024,1024}, {2048,452}.
        int length = Math.min(frameLength, fileSize - currentOffset);
        // appendBuffer checks chunks against frameEnd, so each frame's data must follow its own
        // nextFrameOffset call.
        frameEnd = currentOffset + length;
        return new int[]{currentOffset, length};
    }

    /**
     * 收下设备上报的数据
     *
     * @param data 数据
     * @return 当前帧是否已收齐
     * @throws SensorException 数据超出所领取的帧，或写落盘文件失败
     */
    public boolean appendBuffer(byte[] data) throws SensorException {
        // Null data, or data that would run past the requested frame, is rejected before anything
        // is written.
        if (data == null || currentOffset + data.length > frameEnd) {
            throw new SensorException("data beyond the applied frame");
        }
        if (isNeedSink) {
            try {
                // The sink file opens on the first chunk, by which time the device's file name is
                // known.
                if (sinkStream == null) {
                    buildSinkTask();
                }
                // buildSinkTask only logs when no name is known, the folder can't be made or the
                // open fails; this turns that into a failure of the chunk.
                if (sinkStream == null) {
                    throw new IOException("no sink file");
                }
                sinkStream.write(data);
            } catch (IOException e) {
                throw new SensorException("write sink file failed: " + e.getMessage());
            }
        } else {
            returnBuffer.write(data, 0, data.length);
        }
        // The cursor moves only after a successful write, so it matches the bytes actually stored.
        currentOffset += data.length;
        // This is true exactly when the frame is complete: two 512-byte chunks into a 1024 frame
        // return false, then true.
        return currentOffset == frameEnd;
    }

    public byte[] getReturnBuffer() {
        // The buffer stays empty while sinking, since the data went to the file.
        return returnBuffer.toByteArray();
    }

    /**
     * 打开落盘文件（未指定文件名时用设备上的文件名，此时在收到文件信息后才打开）：续传时接着已有内容写
     */
    public void buildSinkTask() {
        // An explicit sink name takes precedence over the device file name.
        String name = sinkFileName.isEmpty() ? fileName : sinkFileName;
        if (sinkStream != null || name == null || name.isEmpty()) {
            return;
        }
        if (sinkPath == null || sinkPath.isEmpty()) {
            // The default folder is the app's private files directory, taken from the SDK context.
            sinkPath = SensorApplication.getContext().getFilesDir().getAbsolutePath();
        }
        File dir = new File(sinkPath);
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.error(TAG, "can not create " + dir);
            return;
        }
        try {
            // Append mode is used only when resuming from a nonzero offset; otherwise an existing
            // file with that name is overwritten.
            sinkStream = new FileOutputStream(new File(dir, name), isResume && currentOffset > 0);
        } catch (IOException e) {
            LogUtils.error(TAG, "open sink file failed: " + e.getMessage());
        }
    }

    /**
     * 传输完成，关闭落盘文件
     */
    public void finishSinkTask() {
        closeSink();
    }

    /**
     * 传输出错，关闭落盘文件（已写部分保留，可续传）
     *
     * @param errorCode 错误码
     */
    public void onErrorFinishSinkTask(int errorCode) {
        LogUtils.info(TAG, "sink task stopped by " + errorCode + " at " + currentOffset);
        closeSink();
    }

    /**
     * 传输被中止，关闭落盘文件（已写部分保留，可续传）
     */
    public void onBreakFinishSinkTask() {
        closeSink();
    }

    private void closeSink() {
        if (sinkStream != null) {
            try {
                sinkStream.close();
            } catch (IOException e) {
                LogUtils.error(TAG, "close sink file failed: " + e.getMessage());
            }
            // The stream is cleared even if close failed, so a later appendBuffer reopens the file
            // through buildSinkTask.
            sinkStream = null;
        }
    }
}
