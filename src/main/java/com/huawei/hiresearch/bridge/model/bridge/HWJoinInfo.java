package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * 使用帐号OpenId注册参与
 *
 */
public class HWJoinInfo extends JoinReq {
    /**
     * 用户唯一ID
     */
    @SerializedName("hwOpenId")
    public String hwOpenId;

    /**
     * 空构造函数
     */
    public HWJoinInfo() {

    }

    /**
     * 有参构造函数
     *
     * @param hwOpenId 用户唯一ID
     */
    public HWJoinInfo(String hwOpenId) {
        // Only hwOpenId is set. Fields inherited from JoinReq keep whatever defaults JoinReq gives
        // them.
        this.hwOpenId = hwOpenId;
    }

    /**
     * 获取用户唯一ID
     *
     * @return 用户唯一ID
     */
    public String getHwOpenId() {
        // Returns null when the empty constructor was used.
        return hwOpenId;
    }

    /**
     * 设置用户OpenId
     *
     * @param hwOpenId openID
     */
    public void setHwOpenId(String hwOpenId) {
        this.hwOpenId = hwOpenId;
    }

}
