package com.xiaomi.push.service;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import app.callback.SensorPlugin;
import channel.EventSink;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;

import java.util.HashMap;

/**
 * Scan callback of SensorPlugin's scanDevice stream (kind 28; a holds the plugin, b the event sink):
 * each device found is sent as {"code":0,"data":{"name","address"}}, a failure as {"code":code}, and
 * the end or cancel of the scan ends the stream.
 */
public final class V_2 implements SensorProDeviceDiscoverCallback {
    public final int kind;
    public final Object a;
    public final Object b;
    public Object c;

    public V_2(Object a, Object b, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    private void send(HashMap event) {
        ((SensorPlugin) this.a).resultSender.sendEvent((EventSink) this.b, JSON.toJSONString(event));
    }

    @Override
    public void onFailure(int code) {
        HashMap hashMap = new HashMap();
        hashMap.put("code", code);
        send(hashMap);
    }

    @Override
    public void onDeviceDiscoveryCanceled() {
        ((SensorPlugin) this.a).resultSender.mainHandler.post(((EventSink) this.b)::endOfStream);
    }

    @Override
    public void onDeviceDiscoveryFinished() {
        ((SensorPlugin) this.a).resultSender.mainHandler.post(((EventSink) this.b)::endOfStream);
    }

    @Override
    public void onDeviceDiscovered(BluetoothDevice device) {
        HashMap data = new HashMap();
        data.put("name", device.getName());
        data.put("address", device.getAddress());
        HashMap hashMap = new HashMap();
        hashMap.put("code", 0);
        hashMap.put("data", data);
        send(hashMap);
    }

    /**
     * Logger role (ML Kit's vision classes): b holds the log tag, a the prefix put before each
     * message.
     */
    public V_2(String tag, String prefix) {
        this(prefix, tag, 0);
    }

    /** Logger role: the message with the prefix before it. */
    public String H(String message) {
        String prefix = (String) this.a;
        return prefix == null ? message : prefix.concat(message);
    }

    /** Logger role: logs an error with its cause when the tag logs errors. */
    public void B(String tag, String message, Throwable error) {
        if (Log.isLoggable((String) this.b, Log.ERROR)) {
            Log.e(tag, H(message), error);
        }
    }
}
