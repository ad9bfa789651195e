/*
 * Calls BluetoothHeadset and BluetoothDevice methods by reflection for HFP connect, HFP priority,
 * and system bond creation and removal. Each helper looks up the method by name on the object's
 * runtime class with getMethod, invokes it, and unboxes the boolean result. Reflection failures
 * propagate as the declared checked exceptions for the caller to handle.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothCtrl {

    /**
     * 连接HFP
     * @param headset BluetoothHeadset对象
     * @param bluetoothDevice BluetoothDevice对象
     * @return HFP连接结果
     */
    public static boolean connectHFP(BluetoothHeadset headset, BluetoothDevice bluetoothDevice)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looking up on the instance's class means the search covers the public methods of the
        // runtime implementation, not only those of BluetoothHeadset.
        Class<?> cls = headset.getClass();
        Method connectMethod = cls.getMethod("connect", BluetoothDevice.class);
        return (boolean) connectMethod.invoke(headset, bluetoothDevice);
    }

    /**
     * 设置手机HFP优先级
     * @param headset BluetoothHeadset对象
     * @param bluetoothDevice BluetoothDevice对象
     * @param priority 优先级
     * @return 优先级设置结果
     */
    public static boolean setHFPPriority(BluetoothHeadset headset, BluetoothDevice bluetoothDevice, int priority)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = headset.getClass();
        // The parameter types must match the target signature exactly, or NoSuchMethodException is
        // thrown.
        Method setPriorityMethod = cls.getMethod("setPriority", BluetoothDevice.class, int.class);
        return (boolean) setPriorityMethod.invoke(headset, bluetoothDevice, priority);
    }

    /**
     * 系统跟手环配对
     * @param bluetoothDevice BluetoothDevice对象
     * @return 是否配对成功
     */
    public static boolean createBond(BluetoothDevice bluetoothDevice)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method createBondMethod = bluetoothDevice.getClass().getMethod("createBond");
        // True means the bond request was started, not that pairing has finished.
        return (Boolean) createBondMethod.invoke(bluetoothDevice);
    }

    /**
     * 手环解除系统蓝牙配对
     * @param bluetoothDevice BluetoothDevice对象
     * @return 是否解除配对成功
     */
    public static boolean removeBond(BluetoothDevice bluetoothDevice)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // An exception thrown inside removeBond itself arrives wrapped in
        // InvocationTargetException.
        Method removeBondMethod = bluetoothDevice.getClass().getMethod("removeBond");
        return (Boolean) removeBondMethod.invoke(bluetoothDevice);
    }
}
