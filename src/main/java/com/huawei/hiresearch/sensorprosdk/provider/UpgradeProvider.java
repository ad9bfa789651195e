/*
 * Starts firmware upgrades through UpgradeManager behind a lazily created singleton. Both begin
 * overloads check the auth status first and report 120002 through onError when it fails. Otherwise
 * they pass their arguments straight to the matching UpgradeManager overload, one addressed by
 * Bluetooth device and one by SDK device info.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProOtaCallback;
import com.huawei.hiresearch.sensorprosdk.provider.interfaces.IUpgradeProvider;
import com.huawei.hiresearch.sensorprosdk.service.ota.UpgradeManager;
import com.huawei.hiresearch.sensorprosdk.utils.AuthValidUtils;

/**
 * The type Upgrade provider.
 */
public class UpgradeProvider implements IUpgradeProvider {

    private static final String TAG = "UpgradeProvider";

    /**
     * The manager is taken from its own singleton when this provider is constructed.
     */
    private UpgradeManager upgradeManager = UpgradeManager.getInstance();

    /**
     * Singleton inner holder object.
     */
    public static class SingletonInnerHolder {
        /**
         * The holder class is loaded, and the instance created, only on the first getInstance
         * call. The JVM's class initialization makes this happen once.
         */
        private static final UpgradeProvider INSTANCE = new UpgradeProvider();

        private SingletonInnerHolder() {}
    }

    /**
     * Returns the singleton instance.
     *
     * @return the upgrade provider
     */
    public static UpgradeProvider getInstance() {
        return SingletonInnerHolder.INSTANCE;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private UpgradeProvider() {

    }

    /**
     * This overload addresses the target by Bluetooth device. The next one addresses it by SDK
     * device info.
     */
    public void begin(Context context, BluetoothDevice device, String firmwarePath, SensorProOtaCallback callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onError(120002);
            return;
        }
        upgradeManager.begin(context, device, firmwarePath, callback);
    }

    public void begin(Context context, SensorProDeviceInfo sensorProDeviceInfo, String firmwarePath,
                      SensorProOtaCallback callback) {
        if (!AuthValidUtils.isAuthValidStatus()) {
            callback.onError(120002);
            return;
        }
        upgradeManager.begin(context, sensorProDeviceInfo, firmwarePath, callback);
    }
}
