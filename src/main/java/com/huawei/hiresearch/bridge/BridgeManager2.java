package com.huawei.hiresearch.bridge;

import android.content.Context;

import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.config.HttpClientConfig;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.manager.ResManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Registry of the study projects of the app: project code to its BridgeManager.
 */
public class BridgeManager2 {
    public static final String TAG = "BridgeManager2";

    private static BridgeManager2 instance;

    /**
     * applicationContext
     */
    public final Context applicationContext;

    private final Map<String, BridgeManager> bridgeManagerMap = new LinkedHashMap<>();

    private BridgeManager2(Context context) {
        this.applicationContext = context;
    }

    /**
     * Starts the registry with the application context, and the messages the SDK answers with; a
     * later call starts a new, empty registry.
     *
     * @param context 上下文
     */
    public static synchronized void init(Context context) {
        Objects.requireNonNull(context);
        Logger.d(TAG, "init", "BridgeManager2 initialized");
        ResManager.init(context.getApplicationContext());
        instance = new BridgeManager2(context.getApplicationContext());
    }

    /**
     * Returns null until init is called.
     *
     * @return the registry
     */
    public static synchronized BridgeManager2 getInstance() {
        return instance;
    }

    /**
     * The manager of a project; null for an unknown project code.
     *
     * @param projectCode 项目编码
     * @return BridgeManager
     */
    public static synchronized BridgeManager getInstance(String projectCode) {
        if (instance == null) {
            throw new IllegalArgumentException(
                    "BridgeManager2 has not been initialized. Call init(Context) in your Application#onCreate()");
        }
        return instance.bridgeManagerMap.get(projectCode);
    }

    /**
     * The manager of the first project added; null when none is.
     *
     * @return BridgeManager
     */
    public static synchronized BridgeManager getFirstInstance() {
        if (instance == null || instance.bridgeManagerMap.isEmpty()) {
            return null;
        }
        return instance.bridgeManagerMap.values().iterator().next();
    }

    /**
     * Adds a study project; the first registration of a project code wins.
     *
     * @param httpClientConfig http 配置
     * @param bridgeConfig 项目配置
     * @return the project's manager
     */
    public final synchronized BridgeManager addStudyProject(HttpClientConfig httpClientConfig,
            BridgeConfig bridgeConfig) {
        BridgeManager bridgeManager = bridgeManagerMap.get(bridgeConfig.getProjectCode());
        if (bridgeManager == null) {
            bridgeManager = new BridgeManager(applicationContext, httpClientConfig, bridgeConfig);
            bridgeManagerMap.put(bridgeConfig.getProjectCode(), bridgeManager);
        }
        return bridgeManager;
    }

    public final synchronized Map<String, BridgeManager> getBridgeManagerMap() {
        return bridgeManagerMap;
    }
}
