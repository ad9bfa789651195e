package com.huawei.hiresearch.sensorprosdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences Utility
 *
 */
public class SharedPreferencesUtil {
    /**
     * SharedPreferences对象
     */
    private SharedPreferences sp;
    /**
     * SharedPreferences文件名称集,可通过此集合任意操作SharedPreferences如全部清理等
     */
    private static List<String> names = new ArrayList<>();

    /**
     * 构造方法.
     * 通过文件名创建一个SharedPreferences
     *
     * @param context 满足条件的context
     * @param name    文件名
     */
    public SharedPreferencesUtil(Context context, String name) {
        // Every file opened through this class shares the private mode; the name is then recorded
        // so clearAll can reach it.
        this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The list is static and is only appended to, so opening the same name twice records it
        // twice, and clearAll clears that file twice.
        names.add(name);
    }

    /**
     * 清除所有保存在磁盘上的数据
     *
     * @param context 满足条件的context
     */
    public static void clearAll(Context context) {
        // Only files opened through this class in the current process are cleared; files created
        // elsewhere or before a restart are left as they are.
        for (String name : names) {
            // commit() writes synchronously, so clearAll returns only after each file has been
            // written.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    /**
     * 清除当前文件名对应的文件的数据
     */
    public void clear() {
        // commit() writes synchronously, unlike the putData methods, which use apply().
        this.sp.edit().clear().commit();
    }

    /**
     * 通过键获取int数据
     *
     * @param key           键
     * @param defaultNumber 默认值
     * @return 返回键所对应的值
     */
    public int getData(String key, int defaultNumber) {
        return this.sp.getInt(key, defaultNumber);
    }

    /**
     * 获取SharedPreferences对象
     *
     * @return SharedPreferences对象
     */
    public SharedPreferences getSp() {
        return sp;
    }

    /**
     * 添加int数据
     *
     * @param key    键
     * @param number 值
     */
    public void putData(String key, int number) {
        // All putData overloads write through apply(): reads through the same object see the value
        // at once, while the disk write happens later in the background.
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putInt(key, number);
        edit.apply();
    }

    /**
     * 通过键获取long数据
     *
     * @param key           键
     * @param defaultNumber 默认值
     * @return 返回键所对应的值
     */
    public long getData(String key, long defaultNumber) {
        return this.sp.getLong(key, defaultNumber);
    }

    /**
     * 通过键获取boolean数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 返回键所对应的值
     */
    public boolean getData(String key, boolean defaultValue) {
        return this.sp.getBoolean(key, defaultValue);
    }

    /**
     * 通过键获取String数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 返回键所对应的值
     */
    public String getData(String key, String defaultValue) {
        return this.sp.getString(key, defaultValue);
    }

    /**
     * 添加long数据
     *
     * @param key    键
     * @param number 值
     */
    public void putData(String key, long number) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putLong(key, number);
        edit.apply();
    }

    /**
     * 添加boolean数据
     *
     * @param key   键
     * @param value 值
     */
    public void putData(String key, boolean value) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * 添加String数据
     *
     * @param key   键
     * @param value 值
     */
    public void putData(String key, String value) {
        SharedPreferences.Editor edit = this.sp.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
