package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * 账号绑定信息
 *
 */
public class BindHwAccountInfo {

    /**
     * 用户唯一ID
     */
    @SerializedName("hwOpenId")
    public String hwOpenId;

    /**
     * access_token
     */
    @SerializedName("hwAccessToken")
    public String hwAccessToken;

    /**
     * auth_code
     */
    @SerializedName("hwAuthCode")
    public String hwAuthCode;

    /**
     * 有参构造函数
     *
     * @param hwOpenId      用户唯一ID
     * @param hwAccessToken access_token
     * @param hwAuthCode    auth_code
     */
    public BindHwAccountInfo(String hwOpenId, String hwAccessToken, String hwAuthCode) {
        // The three values are stored exactly as given, with no null or format check.
        this.hwOpenId = hwOpenId;
        this.hwAccessToken = hwAccessToken;
        this.hwAuthCode = hwAuthCode;
    }

    /**
     * 空构造函数
     */
    public BindHwAccountInfo() {

    }

    /**
     * 获取用户唯一ID
     *
     * @return 可以唯一标识用户ID
     */
    public String getHwOpenId() {
        // Returns the stored value, which is null when the no-argument constructor was used.
        return hwOpenId;
    }

    /**
     * 获取access_token
     *
     * @return access_token
     */
    public String getHwAccessToken() {
        return hwAccessToken;
    }

    /**
     * 获取auth_code
     *
     * @return auth_code
     */
    public String getHwAuthCode() {
        return hwAuthCode;
    }
}
