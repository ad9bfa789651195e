package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * 用户参与信息
 *
 */
public class JoinInfo {

    /**
     * The field is healthCode, but its serialized key is "healthId".
     */
    @SerializedName("healthId")
    public String healthCode;

    /**
     * 默认构造函数
     */
    public JoinInfo() {
    }

    /**
     * JoinInfo 的构造函数
     *
     * @param healthCode 参数的code
     */
    public JoinInfo(String healthCode) {
        // Stored as given. A null value stays null.
        this.healthCode = healthCode;
    }

    /**
     * 获得healthCode
     *
     * @return String healthCode
     */
    public String getHealthCode() {
        return healthCode;
    }

    /**
     * 设置healthCode的值
     *
     * @param healthCode healthcode 的值
     */
    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }

}
