/*
 * Keeps one process-wide manager, created by init and read back by getInstance, holding the
 * context and config it was first given. The health, sport and user providers are built lazily,
 * one per manager, each with the config's timeout. Each authorization request builds a new auth
 * provider instead of reusing one. Call init first: getInstance returns null until then.
 */
package com.huawei.hiresearch.sensor;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.SensorConfig;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.provider.AuthProvider;
import com.huawei.hiresearch.sensor.provider.HealthProvider;
import com.huawei.hiresearch.sensor.provider.SportProvider;
import com.huawei.hiresearch.sensor.provider.UserProvider;

public class SensorManager {
    public final Context context;

    public final SensorConfig config;

    public static final Object lockObj = new Object();

    /**
     * Volatile so that the unlocked null check in init sees a fully built manager published by
     * another thread.
     */
    public static volatile SensorManager instance = null;

    public HealthProvider healthProvider;

    public SportProvider sportProvider;

    public UserProvider userProvider;

    public SensorManager(Context context, SensorConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Only the first call builds the manager; later calls return it unchanged and ignore their
     * arguments. A null context throws before anything is stored. Config is not checked here, but
     * every provider getter calls config.getTimeout().
     */
    public static SensorManager init(Context context, SensorConfig config) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (instance == null) {
            synchronized (lockObj) {
                if (instance == null) {
                    instance = new SensorManager(context, config);
                }
            }
        }
        return instance;
    }

    public static SensorManager getInstance() {
        return instance;
    }

    /**
     * Goes through the lazy getters, so a provider not yet created is created here and disposed at
     * once.
     */
    public static void destrory() {
        if (instance != null && instance.getSportProvider() != null) {
            instance.getSportProvider().dispose();
        }
        if (instance != null && instance.getHealthProvider() != null) {
            instance.getHealthProvider().dispose();
        }
    }

    /**
     * Synchronized on the manager so that concurrent first calls build only one provider; the
     * timeout is read once, at creation.
     */
    public synchronized HealthProvider getHealthProvider() {
        if (healthProvider == null) {
            healthProvider = new HealthProvider(context, config.getTimeout());
        }
        return healthProvider;
    }

    public synchronized SportProvider getSportProvider() {
        if (sportProvider == null) {
            sportProvider = new SportProvider(context, config.getTimeout());
        }
        return sportProvider;
    }

    public synchronized UserProvider getUserProvider() {
        if (userProvider == null) {
            userProvider = new UserProvider(context, config.getTimeout());
        }
        return userProvider;
    }

    public Observable requestAuth(HiResearchDataPermissionConfig dataPermissionConfig) {
        return new AuthProvider(context, config.getTimeout()).requestAuth(dataPermissionConfig);
    }

    public Observable requestAuth(KitDataPermissionConfig dataPermissionConfig) {
        return new AuthProvider(context, config.getTimeout()).requestAuth(dataPermissionConfig);
    }
}
