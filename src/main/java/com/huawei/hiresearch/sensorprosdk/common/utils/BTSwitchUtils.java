/*
 * Reports the Bluetooth switch state as a BTSwitchState code, and registers or unregisters
 * receivers for BluetoothAdapter.ACTION_STATE_CHANGED broadcasts. The default adapter is cached in
 * a static field once found, and covertBTSwitchState maps the platform's state constants onto
 * BTSwitchState's own numbering.
 */
package com.huawei.hiresearch.sensorprosdk.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.huawei.hiresearch.sensorprosdk.common.constant.BTSwitchState;

/**
 * 蓝牙开关状态工具类
 *
 */
public class BTSwitchUtils {
    private static BluetoothAdapter mAdapter;

    /**
     * get BT Switch State
     *
     * @return BT Switch State
     */
    public static int getBTSwitchState() {
        if (mAdapter == null) {
            // On a device with no adapter this reports OFF rather than UNKNOWN. Because the field
            // stays null, the lookup is retried on the next call.
            mAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mAdapter == null) {
                return BTSwitchState.BT_STATE_OFF;
            } else {
                return covertBTSwitchState(mAdapter.getState());
            }
        } else {
            return covertBTSwitchState(mAdapter.getState());
        }
    }

    /**
     * registerReceiver
     *
     * @param context  context
     * @param receiver receiver
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 取消注册监听广播
     *
     * @param context  context
     * @param receiver receiver
     */
    public static void unRegisterReceiver(Context context, BroadcastReceiver receiver) {
        // Needs the same receiver instance that was registered; Android throws
        // IllegalArgumentException for one that was never registered.
        context.unregisterReceiver(receiver);
    }

    /**
     * 对蓝牙状态进行转换，对外宣告修改BTSwitchState中的蓝牙状态
     * 蓝牙状态
     *
     * @param state 蓝牙状态
     * @return 转化后蓝牙状态
     */
    public static int covertBTSwitchState(int state) {
        // The codes differ from the platform's: BluetoothAdapter.STATE_ON maps to BT_STATE_ON (3),
        // and any unlisted value falls to BT_STATE_UNKNOWN (0).
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                return BTSwitchState.BT_STATE_OFF;
            case BluetoothAdapter.STATE_TURNING_ON:
                return BTSwitchState.BT_STATE_TURNING_ON;
            case BluetoothAdapter.STATE_ON:
                return BTSwitchState.BT_STATE_ON;
            case BluetoothAdapter.STATE_TURNING_OFF:
                return BTSwitchState.BT_STATE_TURNING_OFF;
            default:
                return BTSwitchState.BT_STATE_UNKNOWN;
        }
    }
}
