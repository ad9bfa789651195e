// Stand-in for the band vendor's BLE library, which no registry serves: the procedure that drops the
// link to a device (w), closing it too when A is set.
package com.goodix.ble.libble.v2.impl.procedure;

import com.goodix.ble.libble.v2.impl.e_2;

public class d_2 {
    public e_2 w;
    public boolean A;
    public Object listener;

    public void E(Object listener) {
        this.listener = listener;
    }

    public void r(Object arg) {
        if (w != null && w.gatt != null) {
            w.gatt.disconnect();
            if (A) {
                w.gatt.close();
                w.gatt = null;
            }
        }
    }
}
