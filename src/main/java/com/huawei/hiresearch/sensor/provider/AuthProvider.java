/*
 * Creates one AuthService per context and user ID and forwards each permission request to it,
 * returning the service's Observable unchanged.
 */
package com.huawei.hiresearch.sensor.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.service.AuthService;

/**
 * 授权服务，用于申请数据权限
 */
public class AuthProvider {
    public final AuthService service;

    public AuthProvider(Context context, int userId) {
        service = new AuthService(context, userId);
    }

    public Observable requestAuth(HiResearchDataPermissionConfig config) {
        return service.requestAuth(config);
    }

    /**
     * Passing a null config returns null instead of an Observable, because AuthService checks for
     * null before it builds one.
     */
    public Observable requestAuth(KitDataPermissionConfig config) {
        return service.requestAuth(config);
    }
}
