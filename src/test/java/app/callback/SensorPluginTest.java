package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import channel.BinaryMessenger;

import com.google.gson.JsonParser;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.research.ResearchManager2;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import researchserver.ResearchServer;

/**
 * SensorPlugin's jobs through the registration. The wearable SDK starts with an empty licence key, so
 * its providers refuse with 120002, or answer a code they check first.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorPluginTest {
    private static final int FROM = 1700000000;
    private static final int TO = 1700003600;
    private final BinaryMessenger host = new BinaryMessenger();
    private final DartSide dart = new DartSide();
    private ResearchServer server;

    @Before
    public void attach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidHost.install(app);
        PluginRegistrant.registerWith(app, host);
        // Each test starts as the app process does: without the research-server client's singletons.
        for (Class<?> singleton : new Class<?>[] {BridgeManager2.class, ResearchManager2.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    private Object call(String method, Object... keyValues) throws InterruptedException {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        dart.replies.clear();
        dart.send(host, PluginRegistrant.SENSOR, method, args);
        // Replies from the SDK's threads come through the main looper.
        for (long end = System.currentTimeMillis() + 5000; dart.replies.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return dart.reply();
    }

    private void listen(String action) {
        Map<String, Object> args = new HashMap<>();
        args.put("action", action);
        dart.send(host, PluginRegistrant.SENSOR + "/events", "listen", args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void init() throws InterruptedException {
        assertEquals(true, call("init", "projectCode", "demo"));
    }

    private void signIn(String projectCode) throws Exception {
        if (server == null) {
            server = new ResearchServer().start(ResearchServer.configuredPort());
        }
        server.addProject(projectCode.toLowerCase());
        assertEquals(true, call("init", "projectCode", projectCode));
        call("informedConsentConfirm");
        assertEquals("{\"code\":\"0\"}", call("verifyAndLogin", "accessToken", "hw-token", "authorizationCode", "code",
                "openId", "user-1"));
    }

    @Test
    public void initWithoutProjectCodeAnswersFalseAndWithOneStartsTheSdks() throws Exception {
        assertEquals(false, call("init", "projectCode", ""));
        init();
        assertTrue(BridgeManager2.getInstance("demo") != null);
    }

    @Test
    public void getPlatformVersion() throws Exception {
        init();
        assertTrue(((String) call("getPlatformVersion")).matches("Android \\S+ size : 1isDebug:false"));
    }

    @Test
    public void verifyAndLoginBeforeConsentAnswersCode2() throws Exception {
        init();
        assertEquals("{\"code\":\"2\"}", call("verifyAndLogin", "accessToken", "t", "authorizationCode", "c", "openId", "o"));
    }

    @Test
    public void verifyAndLoginWithoutCredentialAnswersCode100() throws Exception {
        init();
        assertEquals(true, call("informedConsentConfirm"));
        assertEquals("{\"code\":\"100\"}", call("verifyAndLogin", "accessToken", "t", "openId", "o"));
    }

    @Test
    public void verifyAndLoginSignsInAndJoinsTheStudy() throws Exception {
        signIn("demo");
        assertTrue(server.account("user-1", "demo").joined);
    }

    @Test
    public void mixedCaseProjectCodeSignsInAsItsLowerCase() throws Exception {
        signIn("SleepStudy");
        assertTrue(server.account("user-1", "sleepstudy").joined);
    }

    @Test
    public void informedConsentAnswersTheServersConsents() throws Exception {
        signIn("demo");
        String reply = (String) call("informedConsent", "accessToken", server.account("user-1", "demo").accessToken);
        assertTrue(reply, reply.startsWith("{\"code\":\"0\",\"data\":{") && reply.contains("\"success\":true"));
    }

    @Test
    public void informedConsentWithTheSignInTokenAnswersBeforeAndAfterSignIn() throws Exception {
        server = new ResearchServer().start(ResearchServer.configuredPort());
        server.addProject("demo").consents.add(JsonParser.parseString("{\"id\":\"c1\",\"version\":\"1\"}").getAsJsonObject());
        init();
        String before = (String) call("informedConsent", "accessToken", "hw-token");
        assertTrue(before, before.contains("{\"id\":\"c1\",\"signed\":false,\"version\":\"1\"}"));
        signIn("demo");
        String after = (String) call("informedConsent", "accessToken", "hw-token");
        assertTrue(after, after.contains("\"id\":\"c1\""));
    }

    @Test
    public void getSdkLogPath() throws Exception {
        init();
        String reply = (String) call("getSdkLogPath");
        assertTrue(reply, reply.startsWith("{\"code\":0,\"data\":\"") && reply.endsWith("sensorprosdk/\"}"));
    }

    @Test
    public void scanAndStateMonitorEventsAnswerTheRefusal() throws Exception {
        init();
        listen("scanDevice");
        listen("deviceStateMonitor");
        assertEquals("[{\"code\":120002}, {\"code\":\"120002\"}]", dart.events.toString());
    }

    @Test
    public void connectionsAnswerTheRefusal() throws Exception {
        init();
        assertEquals("{\"code\":120002}", call("connDevice", "macAddress", "00:11:22:33:44:66"));
        assertEquals("{\"code\":120002}", call("directDevice", "macAddress", "00:11:22:33:44:66"));
        assertEquals(true, call("disConnectCurrent"));
        assertEquals(true, call("cancelBTDeviceDiscovery"));
    }

    @Test
    public void deviceListAndBattery() throws Exception {
        init();
        assertEquals("[]", call("getUsedDeviceList"));
        assertEquals(null, call("getBattery"));
    }

    @Test
    public void historyReadsAnswerTheirProviders() throws Exception {
        init();
        Object[] range = {"startTime", FROM, "endTime", TO};
        assertEquals("{\"code\":120002,\"data\":[]}", call("getDataSpo2", range));
        assertEquals("{\"code\":120007,\"data\":[]}", call("getDataHR", range));
        assertEquals("{\"code\":120002,\"data\":[]}", call("getDataRRI", range));
        assertEquals("{\"code\":120002,\"data\":[]}", call("getDataTemp", range));
        assertEquals("{\"code\":120002,\"data\":[]}", call("getDataBloodPressure", range));
        assertEquals("{\"code\":120002}", call("getWearableState", range));
        assertEquals("{\"code\":120002,\"data\":{\"sampleList\":[],\"statusList\":[]}}", call("getDataStepDetail", range));
        assertEquals("{\"code\":120002,\"data\":[]}", call("getDataGpsHistory", range));
    }

    @Test
    public void sleepHistoryNeedsAgeAndGender() throws Exception {
        init();
        assertEquals("{\"code\":\"3\"}", call("getDataSleepHistory", "age", 30));
        String reply = (String) call("getDataSleepHistory", "age", 30, "gender", 1, "startTime", TO, "endTime", FROM);
        assertTrue(reply, reply.startsWith("{\"code\":120003,\"data\":{"));
    }

    @Test
    public void switchesAnswerTheirProviders() throws Exception {
        init();
        assertEquals("{\"code\":120007}", call("scientificSleepSwitch", "open", true));
        assertEquals("{\"code\":120007}", call("scientificSleepSwitch", "open", false));
        assertEquals("{\"code\":120002}", call("backgroundAtriaMeasure", "open", true));
        assertEquals("{\"code\":120002}", call("backgroundAtriaMeasure", "open", false));
        assertEquals("{\"code\":120007}", call("hrAtriaMeasureSwitch", "open", true));
        assertEquals("{\"code\":120007}", call("hrAtriaMeasureSwitch", "open", false));
    }

    @Test
    public void customCollection() throws Exception {
        init();
        assertEquals("{\"code\":120002}", call("startCollectCustomData"));
        assertEquals("关闭成功", call("stopCollectCustomData"));
        assertEquals("{\"code\":120002}", call("removeCustomData"));
        assertEquals("{\"code\":0,\"data\":\"null\"}", call("readDeviceConfigStatus"));
    }

    @Test
    public void downloadNeedsNumberPathAndName() throws Exception {
        init();
        assertEquals("{\"code\":\"3\"}", call("downloadDataFileByNumber", "fileNumber", 1, "filePath", "/tmp"));
        assertEquals("{\"code\":0}", call("downloadDataFileByNumber", "fileNumber", 1, "filePath", "/tmp", "fileName", "f.bin"));
    }

    @Test
    public void readCollectFileInfoWithNoListAnswersTheError() throws Exception {
        init();
        assertTrue(((String) call("readCollectFileInfo")).startsWith("error -1 "));
    }

    @Test
    public void unknownMethodIsNotImplemented() throws Exception {
        assertEquals("notImplemented", call("nosuch"));
    }
}
