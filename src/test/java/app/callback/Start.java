package app.callback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import biosignal.BiosignalDeviceStandIn;
import channel.BinaryMessenger;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import researchserver.ResearchServer;

/**
 * The start, run on demand (see README): does the host's part under Robolectric. It starts the
 * research-server stand-in (with the data file of -Dresearch.server.data), attaches the plugins
 * through the registration, reads Dart-side calls from the file named by -Dcalls (channel,
 * method, JSON arguments, one a line; "listen"/"cancel" on an event channel), sends them, and prints
 * every reply and event. A band answers the links the calls open to a "macAddress"; a biosignal
 * device (biosignalsplux, 00:07:80:4D:2E:76, an ECG sensor on channel 1, an EMG on 3) answers the
 * biosignal plugin's.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT");
        AndroidHost.install(app);
        ResearchServer server = new ResearchServer();
        String data = System.getProperty(ResearchServer.DATA_SETTING);
        if (data != null) {
            server.load(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(data)),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        }
        server.start(ResearchServer.configuredPort());
        BiosignalDeviceStandIn biosignal = new BiosignalDeviceStandIn("biosignalsplux", "00:07:80:4D:2E:76", 0x0202);
        biosignal.putSensor(1, 1);
        biosignal.putSensor(3, 2);
        biosignal.acceptSerialLink();
        BinaryMessenger host = new BinaryMessenger();
        PluginRegistrant.registerWith(app, host);
        DartSide dart = new DartSide();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            Object arguments = parts.length > 2 ? JSON.parse(parts[2]) : null;
            System.out.println(">> " + line);
            dart.send(host, parts[0], parts[1], arguments);
            if (arguments instanceof Map && ((Map<?, ?>) arguments).get("macAddress") instanceof String) {
                Band.answer((String) ((Map<?, ?>) arguments).get("macAddress"), true);
            }
            // Replies from the SDK's and the biosignal device's threads arrive on the main looper; wait a little for them.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            for (Object reply : dart.replies) {
                System.out.println("reply: " + JSON.toJSONString(reply));
            }
            for (Object event : dart.events) {
                System.out.println("event: " + JSON.toJSONString(event));
            }
            dart.replies.clear();
            dart.events.clear();
        }
        server.stop();
    }
}
