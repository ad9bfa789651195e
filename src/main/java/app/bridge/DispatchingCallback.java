package app.bridge;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.util.HashMap;

import app.callback.AnalyticsCollector;
import app.drm.DrmEventDispatcher;
import app.events.ConfigOption;
import app.events.ConfigSource;
import app.events.OptionListener;
import app.receiver.ListenerEvent;
import channel.EventSink;
import channel.ResponseSender;
import info.telvavo.api.interfaces.IDeviceFound;

import source.MediaLoadData;
import source.MediaSourceEventListener;

/**
 * A callback whose kind picks what it forwards to. Kind 24: a biosignal device found by the scan
 * of {@link AnalyticsCollector} (first), sent as a "scanDevice" event to the event sink (second)
 * that asked for the scan. Kind 17: tells a media source listener that the downstream format of
 * the {@link DrmEventDispatcher} (first) changed, with the load data (second). Kind 0: copies
 * each option of a configuration (second) into the {@link ImageAnalysisConfigBuilder} (first).
 */
public final class DispatchingCallback implements IDeviceFound, ListenerEvent, OptionListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchingCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void OnDeviceFound(BluetoothDevice device) {
        HashMap<String, Object> found = new HashMap<>();
        found.put("deviceName", device.getName());
        found.put("address", device.getAddress());
        found.put("bondState", device.getBondState());
        found.put("deviceType", device.getType());
        HashMap<String, Object> event = new HashMap<>();
        event.put("action", "scanDevice");
        event.put("data", found);
        ((ResponseSender) ((AnalyticsCollector) first).channel).sendEvent((EventSink) second, event);
    }

    @Override
    public void accept(Object listener) {
        DrmEventDispatcher dispatcher = (DrmEventDispatcher) first;
        ((MediaSourceEventListener) listener).onDownstreamFormatChanged(dispatcher.windowIndex,
                dispatcher.mediaPeriodId, (MediaLoadData) second);
    }

    @Override
    public boolean onOptionMatched(ConfigOption option) {
        ConfigSource source = (ConfigSource) second;
        ((ImageAnalysisConfigBuilder) first).config.insertOption(option, source.retrieveOption(option, null));
        return true;
    }
}
