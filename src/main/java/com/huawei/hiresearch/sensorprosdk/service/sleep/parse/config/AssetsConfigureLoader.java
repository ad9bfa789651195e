/*
 * Reads the named asset as a string and maps it with Gson onto HiHealthDictionary, returning null
 * when the text is empty or cannot be parsed; HiHealthDictManager uses it for its dictionary file.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.hiresearch.sensorprosdk.common.utils.AssetsFileUtils;
import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model.HiHealthDictionary;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * 从 assets 中的 JSON 文件加载字典
 */
public class AssetsConfigureLoader implements ConfigureLoader {
    private static final String TAG = "AssetsConfigureLoader";

    private final String fileName;

    public AssetsConfigureLoader(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public HiHealthDictionary loadConfig(Context context) {
        String json = AssetsFileUtils.getAssetsString(context, fileName);
        // Empty text is treated as a missing dictionary and logged.
        if (json.isEmpty()) {
            LogUtils.warn(TAG, "no dictionary " + fileName);
            return null;
        }
        try {
            // Keys absent from the JSON keep the empty lists the model initializes; a parse
            // failure is logged with its message and yields null.
            return new Gson().fromJson(json, HiHealthDictionary.class);
        } catch (JsonParseException e) {
            LogUtils.error(TAG, "bad dictionary " + fileName + ": " + e.getMessage());
            return null;
        }
    }
}
