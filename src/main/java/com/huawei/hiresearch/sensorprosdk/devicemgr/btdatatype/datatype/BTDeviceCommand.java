/*
 * Holds one command bound for a Bluetooth device: its target type, service and command IDs,
 * payload bytes with a separate length field, and flags for acknowledgement, encryption and
 * priority. Every getter and setter except the byte-array pair passes the value through
 * ResultUtils.commonFunc. The byte array is copied with Arrays.copyOf both on the way in and on
 * the way out, so callers never share the stored array.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.Arrays;

public class BTDeviceCommand {

    /**
     * Stays -1 until setBTType is called; the command type starts at 1 and both IDs start at 0.
     */
    private int mBTType = -1;

    private int mCommandType = 1;

    private int mServiceID = 0;

    private int mCommandID = 0;

    /**
     * Kept apart from mDataContent: setDataContent leaves this value unchanged, so callers set
     * both.
     */
    private int mDataLen;

    private byte[] mDataContent;

    private String mIdentify;

    private boolean mNeedAck;

    private boolean mNeedEncrypt;

    private int mPriority;

    /**
     * 获取 BTDeviceCommand 的 BT类型
     *
     * @return BT类型
     */
    public int getBTType() {
        return ResultUtils.commonFunc(mBTType);
    }

    /**
     * 获取 BTDeviceCommand 的 命令ID
     *
     * @return 命令ID
     */
    public int getCommandID() {
        return ResultUtils.commonFunc(mCommandID);
    }

    public int getCommandType() {
        return ResultUtils.commonFunc(mCommandType);
    }

    /**
     * 获取 BTDeviceCommand 的 数据内容
     *
     * @return 数据内容
     */
    public byte[] getDataContent() {
        // Null when no content has been set; otherwise a fresh copy, so a caller editing the
        // result leaves this command unchanged.
        if (mDataContent != null) {
            return ResultUtils.commonFunc(Arrays.copyOf(mDataContent, mDataContent.length));
        } else {
            return null;
        }
    }

    public int getDataLen() {
        return ResultUtils.commonFunc(mDataLen);
    }

    public String getIdentify() {
        return ResultUtils.commonFunc(mIdentify);
    }

    public boolean getNeedAck() {
        return ResultUtils.commonFunc(mNeedAck);
    }

    public boolean getNeedEncrypt() {
        return ResultUtils.commonFunc(mNeedEncrypt);
    }

    public int getPriority() {
        return ResultUtils.commonFunc(mPriority);
    }

    public int getServiceID() {
        return ResultUtils.commonFunc(mServiceID);
    }

    public void setBTType(int paramInt) {
        mBTType = ResultUtils.commonFunc(paramInt);
    }

    public void setCommandID(int paramInt) {
        mCommandID = ResultUtils.commonFunc(paramInt);
    }

    public void setCommandType(int paramInt) {
        mCommandType = ResultUtils.commonFunc(paramInt);
    }

    /**
     * A null argument is ignored rather than stored, so earlier content stays in place, and the
     * field cannot be cleared back to null.
     */
    public void setDataContent(byte[] data) {
        if (data != null) {
            mDataContent = ResultUtils.commonFunc(Arrays.copyOf(data, data.length));
        }
    }

    public void setDataLen(int paramInt) {
        mDataLen = ResultUtils.commonFunc(paramInt);
    }

    /**
     * 设置 BTDeviceCommand 的 识别码
     * @param identify 识别码
     */
    public void setIdentify(String identify) {
        mIdentify = ResultUtils.commonFunc(identify);
    }

    public void setNeedAck(boolean isNeedAck) {
        mNeedAck = ResultUtils.commonFunc(isNeedAck);
    }

    public void setNeedEncrypt(boolean isNeedEncrypt) {
        mNeedEncrypt = ResultUtils.commonFunc(isNeedEncrypt);
    }

    public void setPriority(int priority) {
        mPriority = ResultUtils.commonFunc(priority);
    }

    public void setServiceID(int paramInt) {
        mServiceID = ResultUtils.commonFunc(paramInt);
    }
}
