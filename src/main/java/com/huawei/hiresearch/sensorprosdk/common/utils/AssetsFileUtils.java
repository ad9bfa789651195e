/*
 * Reads device-support data from JSON files at the root of the app's assets whose names start with
 * BTDeviceType and end in .json. The two parsers list those files, read each through
 * getAssetsString, and parse it as a JSON array of objects. btNameFilter collects the filterNames
 * of the objects with a given btType, while getAssetSupportType turns every object into a
 * SupportVersion. JSON and read failures are logged or swallowed, so callers get a partial or
 * empty list.
 */
package com.huawei.hiresearch.sensorprosdk.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析assets文件夹下和设备相关的json文件，封装成支持设备的Model信息返回给上层
 *
 */
public class AssetsFileUtils {
    private static final String TAG = "AssetsFileUtils";

    /**
     * Together with the .json suffix, this prefix selects the asset files to read:
     * BTDeviceType_watch.json qualifies, while BTDeviceType.txt does not.
     */
    private static final String DEVICE_SUPPORT_TYPE_JSON_FILE_NAME = "BTDeviceType";

    private AssetsFileUtils() {
    }

    /**
     * 获取蓝牙平台的过滤名称
     *
     * @param context 上下文
     * @param btType  蓝牙平台
     * @return 蓝牙平台支持的设备名称
     */
    public static List<String> btNameFilter(Context context, int btType) {
        // Stays empty, not null, when no file matches or every file fails to parse.
        List<String> filterKeyWords = new ArrayList<>(0);
        List<String> fileNames = new ArrayList<>();
        AssetManager assetManager = context.getAssets();

        try {
            String[] names = assetManager.list("");
            for (String name : names) {
                // Files are taken in the order assetManager.list returns them, which sets the
                // order of the result.
                if (name.startsWith(DEVICE_SUPPORT_TYPE_JSON_FILE_NAME) && name.endsWith(".json")) {
                    fileNames.add(name);
                }
            }
        } catch (IOException e) {
            // 不处理异常
        }
        // If listing failed, fileNames is empty and this loop does nothing.
        for (String filename : fileNames) {
            String jsonString = getAssetsString(context, filename);
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // A btType that is not a JSON integer throws ClassCastException, which the
                    // JSONException handler below does not catch.
                    if (btType == (Integer) object.get("btType")) {
                        JSONArray nameArray = object.getJSONArray("filterNames");
                        for (int j = 0; j < nameArray.length(); ++j) {
                            filterKeyWords.add(nameArray.getString(j));
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException abandons the rest of that file but keeps the names already
                // collected from it and from earlier files, then moves on to the next file.
                LogUtils.warn(TAG, "解析失败，error:" + e.getMessage());
            }
        }
        return filterKeyWords;
    }

    /**
     * 获取到assets目录文件下，设备支持的类型信息
     *
     * @param context 上下文
     * @return 蓝牙平台支持的设备model列表
     */
    public static List<SupportVersion> getAssetSupportType(Context context) {
        List<SupportVersion> supportTypes = new ArrayList<>(0);
        List<String> fileNames = new ArrayList<>();
        AssetManager assetManager = context.getAssets();

        try {
            String[] names = assetManager.list("");
            for (String name : names) {
                if (name.startsWith(DEVICE_SUPPORT_TYPE_JSON_FILE_NAME) && name.endsWith(".json")) {
                    fileNames.add(name);
                }
            }
        } catch (IOException e) {
            // 不处理异常
        }
        for (String fileName : fileNames) {
            String jsonString = getAssetsString(context, fileName);
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    SupportVersion supportVersion = new SupportVersion();
                    // deviceItemType, filterNames and btType are required: a missing one throws
                    // JSONException and drops this object and every later one in the same file.
                    // isApp and noAuth default to 0, and goWatchChannels is left unset when
                    // absent.
                    supportVersion.setDeviceItemType((Integer) object.get("deviceItemType"));

                    JSONArray nameArray = object.getJSONArray("filterNames");
                    String[] filterNames = new String[nameArray.length()];
                    for (int j = 0; j < nameArray.length(); ++j) {
                        filterNames[j] = nameArray.getString(j);
                    }
                    if (object.has("isApp")) {
                        supportVersion.setIsApp(object.getInt("isApp"));
                    } else {
                        supportVersion.setIsApp(0);
                    }

                    if (object.has("noAuth")) {
                        supportVersion.setNoAuth(object.getInt("noAuth"));
                    } else {
                        supportVersion.setNoAuth(0);
                    }

                    if (object.has("goWatchChannels")) {
                        JSONArray channelArray = object.getJSONArray("goWatchChannels");
                        String[] channels = new String[channelArray.length()];
                        for (int j = 0; j < channelArray.length(); ++j) {
                            channels[j] = channelArray.getString(j);
                        }
                        supportVersion.setGoWatchChannels(channels);
                    }

                    supportVersion.setFilterNames(filterNames);
                    supportVersion.setBTType((Integer) object.get("btType"));

                    // An entry is added only after all its fields have parsed, so a failing object
                    // is never half-added.
                    supportTypes.add(supportVersion);
                }
            } catch (JSONException e) {
                LogUtils.warn(TAG, "解析失败，error:" + e.getMessage());
            }
        }
        return supportTypes;
    }

    /**
     * getAssetsString
     *
     * @param context  context
     * @param filename filename
     * @return 文件中的字符串
     */
    public static String getAssetsString(Context context, String filename) {
        // Lines are joined without separators, which suits JSON because line breaks there are only
        // whitespace. On a read failure, whatever was read so far is returned.
        StringBuilder buffer = new StringBuilder(0);
        BufferedReader bf = null;   // 流的读写应置于全局，方便关闭
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(filename);  // 获取输入流
            bf = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;

            while ((line = bf.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            LogUtils.warn(TAG, "读取文件失败，error:" + e.getMessage());
        } finally {
            // Closing the BufferedReader also closes the asset stream it wraps.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    LogUtils.warn(TAG, "关闭流失败，error:" + e.getMessage());
                }
            }
        }
        return buffer.toString();
    }
}
