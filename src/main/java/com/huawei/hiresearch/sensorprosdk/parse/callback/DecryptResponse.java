/*
 * Carries the result of a decrypt operation: the status fields held by MessageResponse plus a file
 * path, and moves them across Android Parcels. Parent fields are written and read before the path,
 * so writing and reading keep the same field order.
 */
package com.huawei.hiresearch.sensorprosdk.parse.callback;

import android.os.Parcel;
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
        // Only sets the path; the parent's no-argument constructor runs implicitly for the status
        // fields.
        this.filePath = filePath;
    }

    public DecryptResponse(Parcel in) {
        super(in);
        // With a null parcel, filePath stays null.
        if (in != null) {
            filePath = in.readString();
        }
    }

    /**
     * Android rebuilds instances from a parcel through this creator, which uses the Parcel
     * constructor.
     */
    public static final Creator<DecryptResponse> CREATOR = new Creator<DecryptResponse>() {
        public DecryptResponse createFromParcel(Parcel source) {
            return new DecryptResponse(source);
        }

        public DecryptResponse[] newArray(int size) {
            return new DecryptResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing, not even the parent's fields.
        if (dest != null) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.filePath);
        }
    }
}
