/*
 * Keeps one ResearchManager per project code in a map inside a single registry created by init.
 * ResearchManager.init creates the registry when absent and registers its own instance;
 * getInstance(projectCode) looks managers up, and for each code the first manager stored stays
 * while later ones are ignored.
 */
package com.huawei.hiresearch.research;

import com.google.common.base.Preconditions;

import android.content.Context;

import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.research.config.ResearchConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * ResearchManager2
 */
public class ResearchManager2 {
    public static final String TAG = "ResearchManager2";
    /**
     * Null until init runs; getInstance() returns it without checking, which ResearchManager uses
     * to decide whether to call init.
     */
    private static ResearchManager2 instance;
    private final Context applicationContext;
    private final Map<String, ResearchManager> map;

    private ResearchManager2(Context context) {
        this.applicationContext = context;
        this.map = new HashMap<>();
    }

    /**
     * Fetch the singleton ResearchManager instance
     *
     * @return the ResearchManager singleton
     */
    public synchronized static ResearchManager2 getInstance() {
        return instance;
    }

    /**
     * Initializes the ResearchManager2
     *
     * @param context the application context
     */
    public static void init(Context context) {
        Objects.requireNonNull(context);
        Preconditions.checkArgument(instance == null, "ResearchManager2 has already been initialized");
        Logger.d(TAG, "init", "ResearchManager2 has already been initialized");
        instance = new ResearchManager2(context);
    }

    /**
     * add project
     *
     * @param researchConfig ResearchConfig
     */
    public final void addStudyProject(ResearchConfig researchConfig) {
        if (researchConfig == null) {
            return;
        }
        // The lock covers only this lookup; if another thread stores the same code before the
        // final put, the manager built below is dropped by the containsKey guard there.
        synchronized (this) {
            if (map.containsKey(researchConfig.getProjectCode())) {
                return;
            }
        }
        // Building a ResearchManager creates its questionnaire, article and schedule providers
        // from the config's project code.
        ResearchManager researchManager = new ResearchManager(applicationContext, researchConfig);
        addStudyProject(researchManager);
    }

    /**
     * Returns null when no manager is stored for the code.
     */
    public final ResearchManager getResearchManager(String projectCode) {
        synchronized (this) {
            if (!map.containsKey(projectCode)) {
                return null;
            }
            return map.get(projectCode);
        }
    }

    /**
     * Fetch the ResearchManager instance
     *
     * @param projectCode 研究项目唯一编码
     * @return the ResearchManager singleton
     */
    public synchronized static ResearchManager getInstance(String projectCode) {
        // Throws IllegalArgumentException if init has not run, instead of returning null as
        // getInstance() does.
        Preconditions.checkArgument(getInstance() != null,
            "HiResearch ResearchManager2 has not been initialized. Call init(Context) in your Application#onCreate()");
        Logger.d(TAG, "getInstance",
            "HiResearch ResearchManager2 has not been initialized. Call init(Context) in your Application#onCreate()");
        return getInstance().getResearchManager(projectCode);
    }

    public final void addStudyProject(ResearchManager researchManager) {
        if (researchManager == null) {
            return;
        }
        // The key comes from the manager's own config, so a manager without one throws
        // NullPointerException here.
        String projectCode = researchManager.getResearchConfig().getProjectCode();
        synchronized (this) {
            if (!map.containsKey(projectCode)) {
                map.put(projectCode, researchManager);
            }
        }
    }
}
