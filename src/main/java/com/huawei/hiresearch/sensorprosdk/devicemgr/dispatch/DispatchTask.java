/*
 * A Runnable that carries one of two jobs, chosen by kind. Kind 0 sends a TLV frame to
 * DispatchManager.deliver, with owner as the service, info as the device and the int slot as the
 * error code. Any other kind reads owner as a g_2, info as a j_2 and payload as a Runnable. It
 * hands steps to owner's executor and branches on Android network connectivity.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch;

import P0.y_2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;

import java.util.Objects;

import m3.j_2;

import s3.e_2;
import s3.g_2;

import t3.d_2;
import t3.h_2;

import u3.c_2;

/**
 * @Description 分发任务
 *
 */
public final class DispatchTask implements Runnable {
    public final Object info;

    public final int attempt;

    public final Object owner;

    public final Object payload;

    public final int kind;

    public DispatchTask(Object owner, Object info, int attempt, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
        this.attempt = attempt;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                byte[] serviceTlv = (byte[]) payload;
                DispatchManager.deliver((SensorBaseService) owner, (DeviceInfo) info, attempt, serviceTlv);
                break;
            }
            default: {
                j_2 target = (j_2) this.info;
                int attemptNumber = this.attempt;
                Runnable callback = (Runnable) this.payload;
                g_2 source = (g_2) this.owner;
                c_2 executor = source.f;

                try {
                    d_2 store = source.c;
                    Objects.requireNonNull(store);
                    // The e_2 step goes to the executor before the connectivity check, so it is
                    // submitted whether the device is online or not.
                    e_2 cleanupStep = new e_2(store, 0);
                    ((h_2) executor).j(cleanupStep);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) source.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null active network counts as offline, so the y_2 step is submitted in
                    // place of calling source.a directly.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        source.a(target, attemptNumber);
                    } else {
                        y_2 retryStep = new y_2(source, target, attemptNumber);
                        ((h_2) executor).j(retryStep);
                    }
                } catch (u3.a_2 e) {
                    s3.c_2 scheduler = source.d;
                    // On a u3.a_2 failure, the attempt number goes up by one before it is passed
                    // to source.d.a with false.
                    ++attemptNumber;
                    scheduler.a(target, attemptNumber, false);
                } finally {
                    // Because it is in finally, the payload Runnable runs after success, after the
                    // retry path and when any other exception escapes.
                    callback.run();
                }
                break;
            }
        }

    }
}
