/*
 * Declares the listener for an OTA update: onProgress receives a ReceivePackageInfo holding two
 * sizes, while onSuccess and onError(int) report the outcome.
 */
package com.huawei.hiresearch.sensorprosdk.provider.callback;

/**
 * OTA回调
 *
 */
public interface SensorProOtaCallback {
    /**
     * OTA进度
     * @param receivePackageInfo
     */
    void onProgress(ReceivePackageInfo receivePackageInfo);

    /**
     * OTA成功
     */
    void onSuccess();

    /**
     * OTA错误
     */
    void onError(int errCode);

    /**
     * 接送接收的数据包信息
     */
    class ReceivePackageInfo {
        /**
         * Both sizes are long, so values beyond the int range fit; the setters allow an instance
         * to be changed after construction.
         */
        private long packageValidSize;

        private long receivedFileSize;

        public ReceivePackageInfo(long packageValidSize, long receivedFileSize) {
            this.packageValidSize = packageValidSize;
            this.receivedFileSize = receivedFileSize;
        }

        public long getPackageValidSize() {
            return packageValidSize;
        }

        public long getReceivedFileSize() {
            return receivedFileSize;
        }

        public void setPackageValidSize(long packageValidSize) {
            this.packageValidSize = packageValidSize;
        }

        public void setReceivedFileSize(long receivedFileSize) {
            this.receivedFileSize = receivedFileSize;
        }
    }
}
