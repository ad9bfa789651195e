/*
 * Acknowledges sensor SDK responses without forwarding anything. The stored plugin and kind are
 * never read by onResponse.
 */
package app.callback;

import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

public final class DataCallback implements SensorProCallback {
    public final int kind;
    public final SensorPlugin plugin;

    public DataCallback(SensorPlugin sensorPlugin, int i) {
        this.kind = i;
        this.plugin = sensorPlugin;
    }

    @Override
    public final void onResponse(int i, Object obj) {
        // The response is ignored for every kind.
    }
}
