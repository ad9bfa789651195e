/*
 * Lookup front over the supported-device list that CheckUtils caches from asset JSON files:
 * callers fetch the whole list, every filter name, or one entry matched by numeric item type or by
 * device name. It also keeps a static Context set through init, which none of its own lookups use;
 * each lookup takes its own Context argument instead.
 */
package com.huawei.hiresearch.sensorprosdk;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.common.utils.CheckUtils;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;

import java.util.List;

/**
 * 设备管理类
 *
 */
public class SensorProCommonManager {
    private static SensorProCommonManager instance = null;

    private static Context mContext;

    private SensorProCommonManager() {

    }

    /**
     * 获取Context上下文
     *
     * @return Context上下文
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取SensorProCommonManager对象实例
     *
     * @return SensorProCommonManager对象实例
     */
    public static SensorProCommonManager getInstance() {
        if (instance == null) {
            instance = new SensorProCommonManager();
        }
        return instance;
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 获取所有已支持设备型号类型
     *
     * @param context 上下文
     * @return 返回包含所有设备型号类型的List
     */
    public List<SupportVersion> getAllSupportTypes(Context context) {
        return CheckUtils.getAllSupportTypes(context);
    }

    /**
     * 获取已支持设备名称
     *
     * @param context 上下文
     * @return 返回包含所有设备名称的List
     */
    public List<String> getSupportDeviceNames(Context context) {
        return CheckUtils.getSupportDeviceNames(context);
    }

    /**
     * 根据类型获取设备信息
     *
     * @param context  上下文
     * @param itemType 设备类型
     * @return SupportVersion
     */
    public SupportVersion getSupportType(Context context, int itemType) {
        // Returns the first entry in list order whose item type equals itemType, or null when none
        // does, including when the list is empty.
        List<SupportVersion> list = CheckUtils.getAllSupportTypes(context);
        for (SupportVersion version : list) {
            if (version.getDeviceItemType() == itemType) {
                return version;
            }
        }
        return null;
    }

    /**
     * 根据设备名称获取设备信息
     *
     * @param context    上下文
     * @param deviceName 设备名称
     * @return 匹配的设备信息，未匹配时返回null
     */
    public SupportVersion getSupportType(Context context, String deviceName) {
        if (deviceName == null) {
            return null;
        }
        List<SupportVersion> list = CheckUtils.getAllSupportTypes(context);
        for (SupportVersion version : list) {
            String[] names = version.getFilterNames();
            for (String name : names) {
                // The match is a case-insensitive substring test: a device name "XYZ-B19" matches
                // filter name "b19". Because the method returns on the first hit, an earlier entry
                // in the list wins when several entries have matching filter names.
                if (deviceName.toLowerCase().contains(name.toLowerCase())) {
                    return version;
                }
            }
        }
        return null;
    }
}
