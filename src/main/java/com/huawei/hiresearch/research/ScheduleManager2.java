/*
 * Keeps one ScheduleManager per project code in a map inside a single registry created by init.
 * addStudyProject(ScheduleConfig) builds a new ScheduleManager, starts its init, which requests
 * strategies through ResearchManager, and registers it; getInstance(projectCode) looks managers
 * up, and for each code the first manager stored stays.
 */
package com.huawei.hiresearch.research;

import com.google.common.base.Preconditions;

import android.content.Context;

import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.research.config.ScheduleConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 计划管理器2
 */
public class ScheduleManager2 {
    public static final String TAG = "ScheduleManager2";
    /**
     * Null until init runs; getInstance() returns it unchecked, while getInstance(projectCode)
     * throws IllegalArgumentException instead.
     */
    private static ScheduleManager2 instance;
    private final Context applicationContext;
    private final Map<String, ScheduleManager> map;

    private ScheduleManager2(Context context) {
        this.applicationContext = context;
        this.map = new HashMap<>();
    }

    /**
     * Fetch the singleton ScheduleManager instance
     *
     * @return the ScheduleManager singleton
     */
    public synchronized static ScheduleManager2 getInstance() {
        return instance;
    }

    /**
     * Initializes the ScheduleManager2
     *
     * @param context the application context
     */
    public static void init(Context context) {
        Objects.requireNonNull(context);
        Preconditions.checkArgument(instance == null, "ScheduleManager2 has already been initialized");
        Logger.d(TAG, "getInstance", "ScheduleManager2 has already been initialized");
        instance = new ScheduleManager2(context);
    }

    /**
     * 添加项目
     *
     * @param scheduleConfig ScheduleConfig
     */
    public final void addStudyProject(ScheduleConfig scheduleConfig) {
        if (scheduleConfig == null) {
            return;
        }
        // The lock covers only this lookup; init below runs outside it, so two threads adding the
        // same code can both start fetches, and only the manager stored first is kept.
        synchronized (this) {
            if (map.containsKey(scheduleConfig.getProjectCode())) {
                return;
            }
        }
        ScheduleManager scheduleManager = new ScheduleManager();
        // init must come before registration: it sets the config that
        // addStudyProject(ScheduleManager) reads the project code from, and without it getConfig()
        // is null and that call throws.
        scheduleManager.init(applicationContext, scheduleConfig);
        addStudyProject(scheduleManager);
    }

    /**
     * Returns null when no manager is stored for the code.
     */
    public final ScheduleManager getScheduleManager(String projectCode) {
        synchronized (this) {
            if (!map.containsKey(projectCode)) {
                return null;
            }
            return map.get(projectCode);
        }
    }

    /**
     * Fetch the ScheduleManager instance
     *
     * @param projectCode 研究项目唯一编码
     * @return the ScheduleManager singleton
     */
    public synchronized static ScheduleManager getInstance(String projectCode) {
        Preconditions.checkArgument(getInstance() != null,
                "HiResearch ScheduleManager2 has not been initialized. Call init(Context) in your Application#onCreate()");
        Logger.d(TAG, "getInstance",
                "HiResearch ScheduleManager2 has not been initialized. Call init(Context) in your Application#onCreate()");
        return getInstance().getScheduleManager(projectCode);
    }

    public final void addStudyProject(ScheduleManager scheduleManager) {
        if (scheduleManager == null) {
            return;
        }
        // A manager with no config, such as one never given init or setConfig, throws
        // NullPointerException here.
        String projectCode = scheduleManager.getConfig().getProjectCode();
        synchronized (this) {
            if (!map.containsKey(projectCode)) {
                map.put(projectCode, scheduleManager);
            }
        }
    }
}
