/*
 * Keeps an in-memory map from a device field type number to its dictionary field, filled lazily
 * from a JSON asset through AssetsConfigureLoader. getInstance creates one shared manager from the
 * first context it receives. getHealthDictFieldByType calls reloadDict(false), so the first lookup
 * loads the file and later lookups reuse the map. Loading and lookups are synchronized on the
 * manager, so a reload never interleaves with a lookup.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse;

import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.config.AssetsConfigureLoader;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.config.ConfigureLoader;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model.HiHealthDictField;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model.HiHealthDictStat;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model.HiHealthDictionary;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康数据字典：设备上报的字段类型号到字段名的映射，从 assets/HiHealthDict.json 加载
 */
public class HiHealthDictManager {
    private static final String TAG = "HiHealthDictManager";

    private static final String DICT_FILE = "HiHealthDict.json";

    private static HiHealthDictManager instance;

    private final Context context;

    private final ConfigureLoader loader = new AssetsConfigureLoader(DICT_FILE);

    private final Map<Integer, HiHealthDictField> fieldsByType = new HashMap<>();

    private boolean isLoaded = false;

    private HiHealthDictManager(Context context) {
        // The long-lived singleton holds the application context where one exists, so it does not
        // pin a shorter-lived context; the given context is the fallback.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized HiHealthDictManager getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore their argument.
        if (instance == null) {
            instance = new HiHealthDictManager(context);
        }
        return instance;
    }

    /**
     * 加载字典
     *
     * @param isForce 已加载时是否重新加载
     */
    public synchronized void reloadDict(boolean isForce) {
        if (isLoaded && !isForce) {
            return;
        }
        // Clearing first means a forced reload of a missing or broken file leaves the map empty
        // rather than stale.
        fieldsByType.clear();
        HiHealthDictionary dictionary = loader.loadConfig(context);
        if (dictionary != null) {
            for (HiHealthDictField field : dictionary.getFields()) {
                // If two fields share a type number, the later entry replaces the earlier one.
                fieldsByType.put(field.getType(), field);
            }
            for (HiHealthDictStat stat : dictionary.getStats()) {
                // Stats are only checked and logged here; none is stored.
                if (!stat.selfCheck()) {
                    LogUtils.warn(TAG, "skip stat " + stat.getStatFieldName());
                }
            }
        }
        // Set even when loading failed, so a missing file is not retried unless forced and lookups
        // return null.
        isLoaded = true;
    }

    /**
     * @param type 设备上报的字段类型号
     * @return 字段，未知时为 null
     */
    public synchronized HiHealthDictField getHealthDictFieldByType(int type) {
        reloadDict(false);
        return fieldsByType.get(type);
    }
}
