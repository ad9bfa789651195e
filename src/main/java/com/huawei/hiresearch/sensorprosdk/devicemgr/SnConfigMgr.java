package com.huawei.hiresearch.sensorprosdk.devicemgr;

public class SnConfigMgr {
    private static final SnConfigMgr ourInstance = new SnConfigMgr();

    /**
     * The field is static while the class is a singleton, so every access path shares one serial
     * value. It stays null until setSn is called.
     */
    private static String sn = null;

    /**
     * SnConfigMgr 默认构造函数
     */
    private SnConfigMgr() {
    }

    /**
     * SnConfigMgr 实例化
     * @return SnConfigMgr对象
     */
    public static SnConfigMgr getInstance() {
        return ourInstance;
    }

    /**
     * SnConfigMgr 实例化
     * @return SnConfigMgr对象
     */
    public static SnConfigMgr getOurInstance() {
        // Returns the same instance as getInstance.
        return ourInstance;
    }

    /**
     * 获取手环的sn
     * @return 手环的sn
     */
    public String getSn() {
        return sn;
    }

    /**
     * 设置手环的sn
     * @param sn 手环的sn
     */
    public void setSn(String sn) {
        SnConfigMgr.sn = sn;
    }
}
