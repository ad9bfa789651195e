package app.callback;

import android.content.Context;

import channel.EventChannel;
import channel.MethodChannel;
import channel.BinaryMessenger;
import channel.ResponseSender;

/**
 * The start: attached to the host with the application context, it creates each plugin and sets it
 * on its method channel and its event channel (named after the method channel, plus "/events").
 */
public final class PluginRegistrant {
    public static final String SENSOR = "sensor_plugin";
    public static final String OTA = "ota_plugin";
    public static final String BIOSIGNAL = "biosignal_plugin";

    private PluginRegistrant() {
    }

    public static void registerWith(Context applicationContext, BinaryMessenger messenger) {
        ResponseSender sender = new ResponseSender();
        SensorPlugin sensor = new SensorPlugin(applicationContext, sender);
        new MethodChannel(messenger, SENSOR).setMethodCallHandler(sensor);
        new EventChannel(messenger, SENSOR + "/events").setStreamHandler(sensor);
        OtaPlugin ota = new OtaPlugin(applicationContext, sender);
        new MethodChannel(messenger, OTA).setMethodCallHandler(ota);
        new EventChannel(messenger, OTA + "/events").setStreamHandler(ota);
        AnalyticsCollector biosignal = new AnalyticsCollector(applicationContext, sender, applicationContext);
        new MethodChannel(messenger, BIOSIGNAL).setMethodCallHandler(biosignal);
        new EventChannel(messenger, BIOSIGNAL + "/events").setStreamHandler(biosignal);
    }
}
