package com.huawei.hiresearch.sensorprosdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.Signature;
import android.os.Looper;

import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceDiscoverCallback;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.service.devicemanager.DeviceManagerService;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import wearable.WearableStandIn;

/**
 * What the tests of device jobs share: the SDK started once per test process as the app starts it
 * (with an empty key, so the licence check refuses), the phone's Bluetooth on, and a wearable
 * stand-in linked through DeviceManagerService.
 */
public final class WearableTestSupport {
    private static boolean started = false;

    private WearableTestSupport() {
    }

    /** Starts the SDK (once) and turns the phone's Bluetooth on; returns a band ready to link. */
    public static WearableStandIn startWithBand() {
        Application app = RuntimeEnvironment.getApplication();
        if (!started) {
            // Robolectric's package has no signing info (null); the host's part is an unsigned
            // package (an empty list), which the licence check refuses like any unlicensed app.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[0];
            SensorProManager.init(app, "");
            started = true;
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return new WearableStandIn(app, "SensorBand-7 A1", "11:22:33:44:55:66");
    }

    /** Scans for the band and connects it, as the app does. */
    public static void connect(WearableStandIn band) {
        DeviceManagerService service = DeviceManagerService.getInstance();
        service.discoverDevice(Arrays.asList("SensorBand-7"), new SensorProDeviceDiscoverCallback() {
            @Override
            public void onDeviceDiscovered(BluetoothDevice device) {
            }

            @Override
            public void onDeviceDiscoveryFinished() {
            }

            @Override
            public void onDeviceDiscoveryCanceled() {
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
        band.advertise();
        idle();
        service.connectSelectedDevice(band.getDevice(), (code, msg) -> { });
        idle();
    }

    /** Ends the link and forgets every used device. */
    public static void disconnectAll() {
        DeviceManagerService.getInstance().disConnect();
        idle();
        for (DeviceInfo info : HWDeviceMgr.getInstance().getUsedDeviceList()) {
            HWDeviceMgr.getInstance().removeUsedDevice(info);
        }
        idle();
    }

    /** A transfer callback that adds each answer's code and data to the list. */
    public static <D> SensorProTransFileCallback<D> collect(List<Object> answers) {
        return new SensorProTransFileCallback<D>() {
            @Override
            public void onProgress(SensorProTransFileCallback.Progress progress) {
            }

            @Override
            public void onResponse(int code, D data) {
                answers.add(code);
                answers.add(data);
            }
        };
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while services work on their own threads, until done (at most 10 s). */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }
}
