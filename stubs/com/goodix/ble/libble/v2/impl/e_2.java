// Stand-in for the band vendor's BLE device, which no registry serves: the band's GATT link and the
// listener its procedures report to.
package com.goodix.ble.libble.v2.impl;

import android.bluetooth.BluetoothGatt;

public class e_2 {
    public Object a;
    public BluetoothGatt gatt;
}
