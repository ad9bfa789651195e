/*
 * Extends SensorProCallback, so a file transfer reports its result through onResponse(code, data)
 * and its intermediate state through onProgress. onBreak has an empty default body, so
 * implementers override it only when they want breakpoint information. Progress is a mutable
 * holder of byte counts, file type and position within a list of files. The atrial callbacks reuse
 * it for their own progress reports.
 */
package com.huawei.hiresearch.sensorprosdk.provider.callback;

import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;

/**
 * 文件传输回调函数
 *
 */
public interface SensorProTransFileCallback<T> extends SensorProCallback<T> {

    /**
     * 进度
     *
     * @param progress 进度
     */
    void onProgress(SensorProTransFileCallback.Progress progress);

    /**
     * 断开回调
     *
     * @param breakPointInfo 断点信息
     */
    default void onBreak(BreakPointInfo breakPointInfo) {
    }

    /**
     * 进度
     */
    class Progress {
        /**
         * 已传输大小
         */
        private int doneTotalSize;

        /**
         * 文件总大小
         */
        private int fileTotalSize;

        /**
         * 文件类型
         */
        private int fileType;

        /**
         * 当前文件
         */
        private int currentFile;

        /**
         * 文件个数
         */
        private int fileListSize;

        /**
         * Single-file form: currentFile and fileListSize keep the int default of 0, so a 0 from
         * their getters can mean they were never set.
         */
        public Progress(int doneTotalSize, int fileTotalSize, int fileType) {
            this.doneTotalSize = doneTotalSize;
            this.fileTotalSize = fileTotalSize;
            this.fileType = fileType;
        }

        /**
         * Multi-file form. All sizes are int, so a total above Integer.MAX_VALUE cannot be held.
         */
        public Progress(int doneTotalSize, int fileTotalSize, int fileType, int currentFile, int fileListSize) {
            this.doneTotalSize = doneTotalSize;
            this.fileTotalSize = fileTotalSize;
            this.fileType = fileType;
            this.currentFile = currentFile;
            this.fileListSize = fileListSize;
        }

        /**
         * @getter
         */
        public int getCurrentFile() {
            return currentFile;
        }

        /**
         * @getter
         */
        public int getDoneTotalSize() {
            return doneTotalSize;
        }

        /**
         * @getter
         */
        public int getFileListSize() {
            return fileListSize;
        }

        /**
         * @getter
         */
        public int getFileTotalSize() {
            return fileTotalSize;
        }

        /**
         * @getter
         */
        public int getFileType() {
            return fileType;
        }

        public void setCurrentFile(int currentFile) {
            this.currentFile = currentFile;
        }

        public void setDoneTotalSize(int doneTotalSize) {
            this.doneTotalSize = doneTotalSize;
        }

        public void setFileListSize(int fileListSize) {
            this.fileListSize = fileListSize;
        }

        public void setFileTotalSize(int fileTotalSize) {
            this.fileTotalSize = fileTotalSize;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        @Override
        public String toString() {
            // Only the three fields of the short constructor appear in the text. For example,
            // Progress(10, 100, 1, 2, 3) prints Progress{doneTotalSize=10, fileTotalSize=100,
            // fileType=1}.
            return "Progress{" +
                "doneTotalSize=" + doneTotalSize +
                ", fileTotalSize=" + fileTotalSize +
                ", fileType=" + fileType +
                '}';
        }
    }
}
