package com.huawei.hiresearch.sensorprosdk.parse.callback;

import android.os.Parcelable;

public class DecryptResponse extends MessageResponse implements Parcelable {
    // 文件路径
    private String filePath;

    /**
     * 获取文件路径
     *
     * @return filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置文件路径
     *
     * @param filePath filePath
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 调用父类构造方法传参
     *
     * @param code    code
     * @param message message
     * @param isSuccess isSuccess
     */
    public DecryptResponse(String code, String message, boolean isSuccess) {
        super(code, message, isSuccess);
    }
    
    /**
     * 构造方法
     *
     * @param filePath  filePath
     */
    public DecryptResponse(String filePath) {
        this.filePath = filePath;
    }
}
