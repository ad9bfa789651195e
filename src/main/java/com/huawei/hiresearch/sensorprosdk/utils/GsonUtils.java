package com.huawei.hiresearch.sensorprosdk.utils;

import J5.l_2;
import J5.m_2;

public class GsonUtils {
    public static l_2 sGson;

    /**
     * Lazily builds one shared instance. There is no synchronization, so concurrent first calls
     * may each build one and the last assignment wins.
     */
    public static l_2 getSpecialGson() {
        if (sGson == null) {
            m_2 builder = new m_2();
            builder.k = true;
            builder.l = false;
            builder.g = true;
            sGson = builder.a();
        }
        return sGson;
    }
}
