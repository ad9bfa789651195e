/*
 * Holds the state of one maintenance-service file download. A caller fills transferFileList and
 * calls bulidTaskList with the current file's size, which splits the file into FrameByteTask
 * requests of at most maxApplyDataSize bytes. Each reported unit then goes to archiveFrameBytes,
 * which completes the head request once all its units are in and appends them to fileBytes in
 * index order. With the queue drained, archiveResult checks the size, stores the bytes under the
 * file name, optionally writes them to disk and moves to the next file. The size setters must run
 * before bulidTaskList, because it uses them to split the file.
 */
package com.huawei.hiresearch.sensorprosdk.service.transfer;

import com.huawei.hiresearch.sensorprosdk.service.callback.ITransferFileCallback;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * 维护服务的一次文件传输任务：要传的文件列表、当前文件按领取大小切成的帧任务、已收到的数据与结果
 */
public class TransferFileTask {
    private static final String TAG = "TransferFileTask";

    /**
     * 设备未给出参数时的单次领取大小与上报单元大小
     */
    private static final int DEFAULT_APPLY_DATA_SIZE = 1024;

    private static final int DEFAULT_UNIT_SIZE = 256;

    private ITransferFileCallback callback;

    private FileTransferInfo fileTransferInfo;

    private final List<String> transferFileList = new ArrayList<>();

    /**
     * Index into transferFileList of the file being received; only archiveResult advances it and
     * onFinish resets it.
     */
    private int currentFile = 0;

    /**
     * Cleared whenever a request completes; the caller counts its retries here.
     */
    private int reTryTimes = 0;

    private int maxApplyDataSize = DEFAULT_APPLY_DATA_SIZE;

    private int transferUnitSize = DEFAULT_UNIT_SIZE;

    /**
     * Size of the current file and the number of requests it was split into, both used for
     * progress.
     */
    private int fileTotalSize = 0;

    private int frameTotal = 0;

    private final Queue<FrameByteTask> taskList = new LinkedList<>();

    private final ByteArrayOutputStream fileBytes = new ByteArrayOutputStream();

    /**
     * Finished files by name; a repeated name overwrites the earlier content.
     */
    private final Map<String, byte[]> resultBytesMap = new HashMap<>();

    /**
     * 一次领取：文件中从 offset 起 length 字节，设备按上报单元分帧送来
     */
    public static class FrameByteTask {
        private final String fileName;

        private final int offset;

        private final int length;

        /**
         * Units keyed by their index, so a repeated index replaces earlier data without being
         * counted twice.
         */
        private final Map<Integer, byte[]> units = new HashMap<>();

        private final int unitCount;

        FrameByteTask(String fileName, int offset, int length, int unitSize) {
            this.fileName = fileName;
            this.offset = offset;
            this.length = length;
            // Ceiling division: a length of 1024 with 256-byte units gives 4, and 1000 also gives
            // 4 with a shorter last unit.
            this.unitCount = (length + unitSize - 1) / unitSize;
        }

        public String getFileName() {
            return fileName;
        }

        public int getOffset() {
            return offset;
        }

        public int getLength() {
            return length;
        }
    }

    public ITransferFileCallback getCallback() {
        return callback;
    }

    public void setCallback(ITransferFileCallback callback) {
        this.callback = callback;
    }

    public FileTransferInfo getFileTransferInfo() {
        return fileTransferInfo;
    }

    public void setFileTransferInfo(FileTransferInfo fileTransferInfo) {
        this.fileTransferInfo = fileTransferInfo;
    }

    public List<String> getTransferFileList() {
        return transferFileList;
    }

    public int getCurrentFile() {
        return currentFile;
    }

    public int getReTryTimes() {
        return reTryTimes;
    }

    public void setReTryTimes(int reTryTimes) {
        this.reTryTimes = reTryTimes;
    }

    public void setMaxApplyDataSize(int maxApplyDataSize) {
        // Non-positive values are ignored and the previous size, initially the default, is kept.
        if (maxApplyDataSize > 0) {
            this.maxApplyDataSize = maxApplyDataSize;
        }
    }

    public void setTransferUnitSize(int transferUnitSize) {
        if (transferUnitSize > 0) {
            this.transferUnitSize = transferUnitSize;
        }
    }

    public Queue<FrameByteTask> getTaskList() {
        return taskList;
    }

    public Map<String, byte[]> getResultBytesMap() {
        return resultBytesMap;
    }

    /**
     * 把当前文件切成领取任务
     *
     * @param totalSize 文件大小
     * @return 是否有任务
     */
    public boolean bulidTaskList(int totalSize) {
        // False when every file is done or the size is not positive; the old task queue is then
        // left untouched.
        if (currentFile >= transferFileList.size() || totalSize <= 0) {
            return false;
        }
        String fileName = transferFileList.get(currentFile);
        fileTotalSize = totalSize;
        fileBytes.reset();
        taskList.clear();
        // With totalSize 2500 and maxApplyDataSize 1024, this makes offsets 0, 1024 and 2048 with
        // lengths 1024, 1024 and 452.
        for (int offset = 0; offset < totalSize; offset += maxApplyDataSize) {
            taskList.add(new FrameByteTask(fileName, offset, Math.min(maxApplyDataSize, totalSize - offset),
                    transferUnitSize));
        }
        frameTotal = taskList.size();
        return true;
    }

    /**
     * 收下设备上报的一帧数据
     *
     * @param index 帧在当前领取中的序号（从 0 起）
     * @param value 数据
     * @return 当前领取是否已收齐
     */
    public boolean archiveFrameBytes(int index, byte[] value) {
        FrameByteTask task = taskList.peek();
        // Only the head request accepts units, and an index outside 0 to unitCount-1 is rejected.
        if (task == null || value == null || index < 0 || index >= task.unitCount) {
            return false;
        }
        task.units.put(index, value);
        // Completion is judged by the count of distinct indices, not by bytes received.
        if (task.units.size() < task.unitCount) {
            return false;
        }
        // Writing in index order rebuilds the request even when units arrived out of order; unit
        // lengths are not checked here, but archiveResult compares the total.
        for (int i = 0; i < task.unitCount; i++) {
            byte[] unit = task.units.get(i);
            fileBytes.write(unit, 0, unit.length);
        }
        taskList.poll();
        reTryTimes = 0;
        if (callback != null) {
            // Progress counts finished requests and a byte percentage; after the first of three
            // requests for a 2500-byte file, done is 1 and the percentage is 1024*100/2500 = 40.
            int done = frameTotal - taskList.size();
            callback.onProgress(transferFileList.size(), currentFile, done, frameTotal,
                    fileTotalSize == 0 ? 100 : fileBytes.size() * 100 / fileTotalSize);
        }
        return true;
    }

    /**
     * 当前文件收完：存入结果（需要时写入文件），转到下一个文件
     *
     * @return 收到的数据是否与文件大小一致
     */
    public boolean archiveResult() {
        if (currentFile >= transferFileList.size()) {
            return false;
        }
        byte[] content = fileBytes.toByteArray();
        // On a mismatch currentFile does not advance, so the same file stays current.
        if (content.length != fileTotalSize) {
            LogUtils.error(TAG, "file size mismatch " + content.length + "/" + fileTotalSize);
            return false;
        }
        String fileName = transferFileList.get(currentFile);
        resultBytesMap.put(fileName, content);
        // Written to disk only when info is set, sinking is on and a path is given; a write
        // failure is only logged and the method still returns true.
        if (fileTransferInfo != null && fileTransferInfo.isSinkInFile() && fileTransferInfo.getFilePath() != null) {
            sinkToFile(fileName, content);
        }
        // Per-file state is reset so the next bulidTaskList starts empty.
        currentFile++;
        fileTotalSize = 0;
        fileBytes.reset();
        taskList.clear();
        return true;
    }

    private void sinkToFile(String fileName, byte[] content) {
        File dir = new File(fileTransferInfo.getFilePath());
        // Missing directories are created; an existing file of the same name is overwritten.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.error(TAG, "can not create " + dir);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content);
        } catch (IOException e) {
            LogUtils.error(TAG, "write file failed " + e.getMessage());
        }
    }

    /**
     * 超时重试前丢弃当前领取已收到的部分
     */
    public void onReset() {
        // Only the head request's units are dropped; completed requests and fileBytes stay, so a
        // retry restarts just that request.
        FrameByteTask task = taskList.peek();
        if (task != null) {
            task.units.clear();
        }
    }

    /**
     * 任务结束：清空传输状态（回调保留给调用方读取）
     */
    public void onFinish() {
        // The results, callback, FileTransferInfo and size settings survive, so the caller can
        // still read them.
        taskList.clear();
        fileBytes.reset();
        transferFileList.clear();
        currentFile = 0;
        reTryTimes = 0;
    }
}
