/*
 * Turns HiHealthAuth's callback-based permission checks and requests into RxJava Observables.
 * queryAuth and requestAuth both build the config, take its read and write data-type arrays, and
 * wrap a single HiHealthAuth call in Observable.create. The listener then emits one response and
 * completes. Nothing is called until subscription, and each subscription starts a new HiHealthAuth
 * call. A null config returns null rather than an Observable.
 */
package com.huawei.hiresearch.sensor.service;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Context;

import com.huawei.hihealthkit.auth.HiHealthAuth;
import com.huawei.hihealthkit.auth.IAuthorizationListener;
import com.huawei.hihealthkit.auth.IDataAuthStatusListener;
import com.huawei.hiresearch.common.model.response.MessageResponse;
import com.huawei.hiresearch.sensor.config.HiResearchDataPermissionConfig;
import com.huawei.hiresearch.sensor.config.base.KitDataPermissionConfig;
import com.huawei.hiresearch.sensor.model.bean.auth.AuthList;
import com.huawei.hiresearch.sensor.model.response.AuthResp;
import com.huawei.hiresearch.sensor.service.base.KitBaseService;

/**
 * 权限的Service层
 */
public class AuthService extends KitBaseService {
    public AuthService(Context context, int userId) {
        super(context, userId);
    }

    public Observable queryAuth(KitDataPermissionConfig kitDataPermissionConfig) {
        // Callers must handle a null result, because no Observable is created when the config is
        // missing.
        if (kitDataPermissionConfig == null) {
            return null;
        }
        // The read and write arrays come from the object that build() returns, not from the passed
        // config itself.
        KitDataPermissionConfig config = kitDataPermissionConfig.build();
        final int[] read = config.getRead();
        final int[] write = config.getWrite();
        ObservableOnSubscribe createFrom =
            new ObservableOnSubscribe() {
                @Override
                public void subscribe(final ObservableEmitter emitter) {
                    // The write types are passed before the read types, the same argument order
                    // requestAuth uses below.
                    HiHealthAuth.getDataAuthStatusEx(
                        AuthService.this.context,
                        write,
                        read,
                        new IDataAuthStatusListener() {
                            @Override
                            public void onResult(int errorCode, String desc, int[] readAuthority,
                                int[] writeAuthority) {
                                // AuthList receives writeAuthority first, then readAuthority.
                                // Success means errorCode is 0. For example, errorCode 50000 gives
                                // code "50000" with success false.
                                AuthResp resp =
                                    new AuthResp(
                                        new AuthList(writeAuthority, readAuthority),
                                        String.valueOf(errorCode),
                                        desc,
                                        Boolean.valueOf(errorCode == 0));
                                // Emits exactly one value, then completes. Failures never reach
                                // onError and show only in the response's success flag.
                                emitter.onNext(resp);
                                emitter.onComplete();
                            }
                        });
                }
            };
        return Observable.create(createFrom);
    }

    /**
     * A HiResearchDataPermissionConfig is built into a KitDataPermissionConfig and handed to the
     * overload below, which calls build() again on that result.
     */
    public Observable requestAuth(HiResearchDataPermissionConfig kitDataPermissionConfig) {
        if (kitDataPermissionConfig == null) {
            return null;
        }
        return requestAuth(kitDataPermissionConfig.build());
    }

    public Observable requestAuth(KitDataPermissionConfig kitDataPermissionConfig) {
        if (kitDataPermissionConfig == null) {
            return null;
        }
        // As in queryAuth, the arrays are read from the built config.
        KitDataPermissionConfig config = kitDataPermissionConfig.build();
        final int[] read = config.getRead();
        final int[] write = config.getWrite();
        ObservableOnSubscribe createFrom =
            new ObservableOnSubscribe() {
                @Override
                public void subscribe(final ObservableEmitter emitter) {
                    // Same argument order as queryAuth: the context, then the write types, then
                    // the read types.
                    HiHealthAuth.requestAuthorization(
                        AuthService.this.context,
                        write,
                        read,
                        new IAuthorizationListener() {
                            @Override
                            public void onResult(int errorCode, Object obj) {
                                // The callback object becomes the message through String.valueOf,
                                // so a null obj produces the text "null". Success again means
                                // errorCode is 0.
                                MessageResponse resp =
                                    new MessageResponse(
                                        String.valueOf(errorCode),
                                        String.valueOf(obj),
                                        Boolean.valueOf(errorCode == 0));
                                emitter.onNext(resp);
                                // One value, then completion. The subscriber learns of failure
                                // only through the success flag.
                                emitter.onComplete();
                            }
                        });
                }
            };
        return Observable.create(createFrom);
    }

    /**
     * Nothing is held here that needs releasing, so destroy does nothing.
     */
    @Override
    public void destroy() {}
}
