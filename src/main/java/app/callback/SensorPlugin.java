/*
 * Serves a method channel and an event stream for a wearable sensor device and a research-platform
 * account. "init" stores the lowercased project code, runs initSdk and caches the authentication
 * and study-project providers that informedConsent and signIn later use, so those calls need a
 * prior successful init. Device, health, motion, custom-collection and download calls are
 * forwarded to SensorProManager providers together with callback objects that hold the
 * MethodResponder and answer it asynchronously. The event stream either starts a filtered device
 * scan or registers one device state monitor whose id is kept in monitorId. Rx subscriptions from
 * sign-in and consent are collected in disposables.
 */
package app.callback;

import channel.EventSink;
import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;
import channel.ResponseSender;
import channel.StreamHandler;
import collect.CollectCallback;
import consumer.ErrorCodeMapper;
import app.bridge2.MultiRoleHelper;
import stream.StreamStep;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.bridge.BridgeManager;
import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.bridge.HiResearchBridgeStack;
import com.huawei.hiresearch.bridge.config.BridgeConfig;
import com.huawei.hiresearch.bridge.config.HttpClientConfig;
import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;
import com.huawei.hiresearch.bridge.provider.AuthenticationProvider;
import com.huawei.hiresearch.bridge.provider.StudyProjectProvider;
import com.huawei.hiresearch.research.ResearchManager2;
import com.huawei.hiresearch.research.config.ResearchConfig;
import com.huawei.hiresearch.sensor.SensorManager;
import com.huawei.hiresearch.sensor.config.SensorConfig;
import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.SensorProCommonManager;
import com.huawei.hiresearch.sensorprosdk.SensorProManager;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUniteCollectTypeConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.custom.SensorProUnitePPGConfigure;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SupportVersion;
import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.sleep.datatype.UserProfile;
import com.xiaomi.push.service.V_2;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class SensorPlugin implements MethodHandler, StreamHandler {
    /**
     * Empty until "init" succeeds, then holds the lowercased code used by initSdk, signIn and
     * informedConsent.
     */
    public String projectCode;
    /**
     * Holds the subscriptions created by signIn and informedConsent.
     */
    public final CompositeDisposable disposables;
    public final ResponseSender resultSender;
    /**
     * Set only by "informedConsentConfirm" and never reset here; until it is set, "verifyAndLogin"
     * answers with code "2".
     */
    public boolean informedConsentConfirmed;
    public final Context context;
    /**
     * authProvider and studyProjectProvider stay null until "init" runs its setup branch; signIn
     * and informedConsent dereference them.
     */
    public AuthenticationProvider authProvider;
    public StudyProjectProvider studyProjectProvider;
    /**
     * When non-null, "disConnectCurrent" also removes this device from the device provider.
     */
    public SensorProDeviceInfo deviceInfo;
    /**
     * Id of the state monitor currently registered; null or empty means none is registered.
     */
    public String monitorId;

    public SensorPlugin(Context context, ResponseSender resultSender) {
        this.projectCode = "";
        this.disposables = new CompositeDisposable();
        this.informedConsentConfirmed = false;
        this.resultSender = resultSender;
        this.context = context;
    }

    // Event stream cancelled: stops the scan or removes the state monitor.
    @Override
    public void onCancel(Object arguments) {
        Objects.toString(arguments);
        if (arguments != null) {
            try {
                String action = "";
                if (arguments instanceof Map) {
                    Map m = (Map) arguments;
                    action = (String) m.get("action");
                }
                // Switching on a null String throws NullPointerException, hence the early return.
                if (action == null) {
                    return;
                }
                switch (action) {
                    case "scanDevice":
                        SensorProManager.getInstance().getDeviceProvider()
                                .cancelBTDeviceDiscovery();
                        break;
                    case "deviceStateMonitor":
                        // The monitor is removed only if one is registered, and the id is cleared
                        // so a later onListen does not remove it again.
                        if (this.monitorId != null && !this.monitorId.isEmpty()) {
                            SensorProManager.getInstance().getDeviceProvider()
                                    .removeStateMonitor(this.monitorId);
                            this.monitorId = null;
                        }
                        break;
                }
            } catch (Exception e) {
                Log.e("HW-SDK", "onCancel Exception ", e);
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        // Defaults used when the call carries no startTime / endTime (seconds)
        int endTime = (int) (System.currentTimeMillis() / 1000L);
        // Default window is the last 60 seconds: if the clock reads T seconds, startTime is T - 60
        // and endTime is T.
        int startTime = endTime - 60;
        try {
            // A non-Integer or null value throws here; the exception is logged and whatever was
            // already read stays, so a good startTime can be paired with the default endTime.
            if (call.hasArgument("startTime")) {
                startTime = (Integer) call.argument("startTime");
            }
            if (call.hasArgument("endTime")) {
                endTime = (Integer) call.argument("endTime");
            }
        } catch (Exception e) {
            Log.e("HW-SDK", "time is null method: " + call.method, e);
        }
        try {
            switch (call.method) {
                case "init":
                    // Setup runs only when there is no bridge instance or it lacks an application
                    // context; otherwise init reports true and projectCode and the providers are
                    // left as they were.
                    if (BridgeManager2.getInstance() == null
                            || BridgeManager2.getInstance().applicationContext == null) {
                        String arg = call.argument("projectCode");
                        // A missing or empty project code is answered as success with false, not
                        // as an error.
                        if (arg == null || arg.isEmpty()) {
                            resultSender.sendSuccess(result, false);
                            break;
                        }
                        // The lowercased code is stored and used by initSdk, the bridge lookup
                        // and signIn, while the configuration below uses the code exactly as passed.
                        this.projectCode = arg.toLowerCase();
                        // initSdk must run before BridgeManager2.getInstance(this.projectCode),
                        // because it registers the study project that this lookup returns.
                        this.initSdk();
                        BridgeManager bridge = BridgeManager2.getInstance(this.projectCode);
                        // Both the bridge config and the bridge service's own config receive the
                        // code in its original case.
                        bridge.getBridgeConfig().setProjectCode(arg);
                        bridge.getBridgeService().bridgeConfig.setProjectCode(arg);
                        // These providers are what informedConsent and signIn use later; calling
                        // those first makes them hit a null provider, which the catch below
                        // answers with code "-1".
                        this.authProvider = bridge.getAuthenticationProvider();
                        this.studyProjectProvider = bridge.getStudyProjectProvider();
                        resultSender.sendSuccess(result, true);
                    } else {
                        resultSender.sendSuccess(result, true);
                    }
                    break;
                case "getUsedDeviceList":
                    resultSender.sendSuccess(result,
                            JSON.toJSONString(HWDeviceMgr.getInstance().getUsedDeviceList()));
                    break;
                case "informedConsentConfirm":
                    this.informedConsentConfirmed = true;
                    resultSender.sendSuccess(result, true);
                    break;
                case "connDevice":
                    String macAddress = call.argument("macAddress");
                    // Any current connection is dropped before the new one; a null or malformed
                    // MAC makes getRemoteDevice throw, answered with code "-1".
                    SensorProManager.getInstance().getDeviceProvider().disConnectCurrent();
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    BluetoothDevice device = adapter.getRemoteDevice(macAddress);
                    SensorProManager.getInstance().getDeviceProvider()
                            .connectBTDevice(device, new LoginCallback(this,
                                    result, 2));
                    break;
                case "directDevice":
                    String macAddressd = call.argument("macAddress");
                    String deviceNameD = call.argument("deviceName");
                    if (deviceNameD == null || deviceNameD.isEmpty()) {
                        // A missing or empty device name is replaced by a fixed default prefix.
                        deviceNameD = "HUAWEI WATCH D-";
                    }
                    SensorProManager.getInstance().getDeviceProvider().disConnectCurrent();
                    SensorProDeviceInfo d = new SensorProDeviceInfo();
                    d.setDeviceIdentify(macAddressd);
                    d.setDeviceName(deviceNameD);
                    SensorProManager.getInstance().getDeviceProvider()
                            .directConnectDevice(d, new StreamStep(this, d,
                                    result, 9));
                    break;
                case "getPlatformVersion":
                    boolean apkInDebug =
                            HiResearchBridgeStack.isApkInDebug(context);
                    // Reports how many bridge managers are registered, plus whether the app is a
                    // debug build.
                    long size = BridgeManager2.getInstance().getBridgeManagerMap().size();
                    resultSender.sendSuccess(result, "Android " + Build.VERSION.RELEASE + " size : " + size + "isDebug:" + apkInDebug);
                    break;
                case "getBattery":
                    SensorProManager.getInstance().getDeviceProvider()
                            .getBattery(new LoginCallback(this, result, 0));
                    break;
                case "verifyToken":
                    break;
                case "informedConsent":
                    String accessTokenInformed = call.argument("accessToken");
                    this.informedConsent(accessTokenInformed, result);
                    break;
                case "verifyAndLogin":
                    // Refusals here are sent as successful replies carrying a JSON code, so the
                    // caller must inspect "code" rather than rely on the error path.
                    if (!this.informedConsentConfirmed) {
                        HashMap m = new HashMap();
                        m.put("code", "2");
                        resultSender.sendSuccess(result, JSON.toJSONString(m));
                        break;
                    }
                    String accessToken = call.argument("accessToken");
                    String authorizationCode = call.argument("authorizationCode");
                    String openId = call.argument("openId");
                    // Every one of the three credentials must be non-null and non-empty, otherwise
                    // the reply carries code "100".
                    if (accessToken == null || accessToken.isEmpty() || authorizationCode == null
                            || authorizationCode.isEmpty() || openId == null || openId.isEmpty()) {
                        HashMap m = new HashMap();
                        m.put("code", "100");
                        resultSender.sendSuccess(result, JSON.toJSONString(m));
                        break;
                    }
                    this.signIn(result, accessToken, authorizationCode, openId);
                    break;
                case "getDataSpo2":
                    // The history and state requests below all use the startTime and endTime
                    // window resolved above.
                    SensorProManager.getInstance().getHealthProvider()
                            .getSpo2DataHistory(startTime, endTime,
                                    new TransFileListResultCallback(this, result));
                    break;
                case "getSdkLogPath":
                    this.getSdkLogPath(result);
                    break;
                case "getDataHR":
                    SensorProManager.getInstance().getHealthProvider()
                            .getHrDataHistory(startTime, endTime,
                                    new TransFileListIndexCallback(this,
                                    result));
                    break;
                case "getDataRRI":
                    SensorProManager.getInstance().getHealthProvider()
                            .getRriDataHistory(startTime, endTime,
                                    new RriListCallback(this, result));
                    break;
                case "getDataTemp":
                    SensorProManager.getInstance().getHealthProvider()
                            .getTemperatureData(startTime, endTime, new TransFileListSafeCallback(this,
                                    result));
                    break;
                case "getDataBloodPressure":
                    SensorProManager.getInstance().getHealthProvider()
                            .getBloodPressureData(startTime, endTime, new TransFileListDefaultCallback(this,
                                    result));
                    break;
                case "getWearableState":
                    SensorProManager.getInstance().getHealthProvider()
                            .getWearableState(startTime, endTime,
                            new TransFileListCallback(this, result));
                    break;
                case "getDataStepDetail":
                    SensorProManager.getInstance().getMotionProvider().getDetailMotionData(
                            startTime, endTime, new MultiRoleHelper(this, result, 27, false));
                    break;
                case "getDataSleepHistory":
                    Integer age = call.argument("age");
                    Integer gender = call.argument("gender");
                    // Both age and gender are needed for the sleep profile; missing either yields
                    // code "3" without a device request.
                    if (age == null || gender == null) {
                        HashMap m = new HashMap();
                        m.put("code", "3");
                        resultSender.sendSuccess(result, JSON.toJSONString(m));
                        return;
                    }
                    UserProfile d2 = new UserProfile();
                    d2.setAge(age);
                    d2.setGender(gender);
                    SensorProManager.getInstance().getHealthProvider().getSleepDetails(d2,
                            startTime, endTime,
                            new SleepDetailCallback(this, result, 1));
                    break;
                case "getDataGpsHistory":
                    SensorProManager.getInstance().getHealthProvider()
                            .getGPSDataTrans(startTime, endTime,
                            new FileListReplyCallback(this, result));
                    break;
                case "scientificSleepSwitch":
                    // Boolean.TRUE.equals treats a missing or non-Boolean "open" as false, so such
                    // calls take the close branch.
                    if (Boolean.TRUE.equals(call.argument("open"))) {
                        SensorProManager.getInstance().getHealthProvider()
                                .openScientificSleepSwitch(new SleepDetailCallback(this,
                                        result, 0));
                    } else {
                        SensorProManager.getInstance().getHealthProvider()
                                .closeScientificSleepSwitch(new BytesResponseCallback(this,
                                        result, 0));
                    }
                    break;
                case "backgroundAtriaMeasure":
                    if (Boolean.TRUE.equals(call.argument("open"))) {
                        SensorProManager.getInstance().getHealthProvider()
                                .openBackgroundAtriaMeasure(new LoginCallback(this,
                                        result, 4));
                    } else {
                        SensorProManager.getInstance().getHealthProvider()
                                .closeBackgroundAtrialMeasure(new LoginCallback(this,
                                        result, 5));
                    }
                    break;
                case "hrAtriaMeasureSwitch":
                    if (Boolean.TRUE.equals(call.argument("open"))) {
                        SensorProManager.getInstance().getHealthProvider()
                                .openHrActualSwitch(new LoginCallback(this,
                                        result, 10));
                    } else {
                        SensorProManager.getInstance().getHealthProvider()
                                .closeHrActualSwitch(new LoginCallback(this,
                                        result, 1));
                    }
                    break;
                case "disConnectCurrent":
                    SensorProManager.getInstance().getDeviceProvider().disConnectCurrent();
                    // The removal result goes to a DataCallback without the responder, and true is
                    // answered at once whatever the removal outcome.
                    if (this.deviceInfo != null) {
                        SensorProManager.getInstance().getDeviceProvider()
                                .removeBTDevice(this.deviceInfo, new DataCallback(this, 1));
                    }
                    resultSender.sendSuccess(result, true);
                    break;
                case "cancelBTDeviceDiscovery":
                    SensorProManager.getInstance().getDeviceProvider().cancelBTDeviceDiscovery();
                    resultSender.sendSuccess(result, true);
                    break;
                case "removeCustomData":
                    SensorProManager.getInstance().getCustomProvider()
                            .clearCustomData(new BytesResponseCallback(this, result,
                                    1));
                    break;
                case "readDeviceConfigStatus":
                    SensorProManager.getInstance().getCustomProvider()
                            .readCustomConfigMessage(new LoginCallback(this, result,
                                    8));
                    break;
                case "startCollectCustomData":
                    this.startCustomDataCollection(result);
                    break;
                case "stopCollectCustomData":
                    SensorProManager.getInstance().getCustomProvider()
                            .stopCollectCustomData(new DataCallback(this, 0));
                    // The fixed success text is sent at once, before the stop callback reports
                    // anything.
                    resultSender.sendSuccess(result, "关闭成功");
                    break;
                case "downloadDataFileByNumber":
                    Integer fileNumber = call.argument("fileNumber");
                    String filePath = call.argument("filePath");
                    String fileName = call.argument("fileName");
                    // All three arguments are required and the two strings must be non-empty,
                    // otherwise the reply carries code "3".
                    if (fileNumber == null || filePath == null || fileName == null
                            || filePath.isEmpty() || fileName.isEmpty()) {
                        HashMap m = new HashMap();
                        m.put("code", "3");
                        resultSender.sendSuccess(result, JSON.toJSONString(m));
                        return;
                    }
                    SensorProManager.getInstance().getDownloadProvider()
                            .downloadDataFileByNumber(fileNumber, filePath, fileName,
                                    new BreakPointFileCallback(this, result));
                    break;
                case "readCollectFileInfo":
                    SensorProManager.getInstance().getDownloadProvider()
                            .readCollectFileInfo(new FileListSizeCallback(this,
                                    result));
                    break;
                default:
                    // Unknown methods are reported as not implemented rather than as an error.
                    result.notImplemented();
                    break;
            }
        } catch (Exception e) {
            // Only synchronous failures land here; results reported later by the callbacks are
            // answered by those callbacks.
            Log.e("HW-SDK", "onMethodCall Exception ", e);
            this.resultSender
                    .sendError(result, "-1", e.getMessage(),
                            e.toString());
        }
    }

    // Event stream listened: starts a device scan or registers a state monitor.
    @Override
    public void onListen(Object arguments, EventSink reply) {
        Objects.toString(arguments);
        Objects.toString(reply);
        if (arguments != null) {
            try {
                String action = "";
                Object params = null;
                if (arguments instanceof Map) {
                    Map m = (Map) arguments;
                    action = (String) m.get("action");
                    params = m.get("params");
                }
                if (action == null) {
                    return;
                }
                switch (action) {
                    case "scanDevice":
                        // Defaults to 7 when params is absent or not an Integer.
                        int deviceType = 7;
                        if (params instanceof Integer) {
                            deviceType = (int) params;
                        }
                        // The support type for that device type supplies the name filters that
                        // restrict the scan.
                        SupportVersion supportType = SensorProCommonManager.getInstance()
                                .getSupportType(SensorApplication.getContext(), deviceType);
                        SensorProManager.getInstance().getDeviceProvider()
                                .scanDevices(Arrays.asList(supportType.getFilterNames()),
                                        new V_2(this, reply, 28));
                        break;
                    case "deviceStateMonitor":
                        // Only one monitor is kept: any earlier one is removed before the new id
                        // is registered, so listening twice does not leave two monitors running.
                        if (this.monitorId != null && !this.monitorId.isEmpty()) {
                            SensorProManager.getInstance().getDeviceProvider()
                                    .removeStateMonitor(this.monitorId);
                        }
                        // A fresh random UUID names the monitor so onCancel can remove exactly
                        // this one.
                        this.monitorId = String.valueOf(UUID.randomUUID());
                        SensorProManager.getInstance().getDeviceProvider()
                                .registerStateMonitor(this.monitorId, new DeviceStateCallback(this,
                                        reply));
                        break;
                }
            } catch (Exception e) {
                Log.e("HW-SDK", "onListen Exception ", e);
            }
        }
    }

    public void signIn(MethodResponder result, String accessToken, String authorizationCode,
                       String openId) {
        // The access token is set on the project's bridge config and on the first registered
        // instance; the project code set below is the lowercased one.
        BridgeManager2.getInstance(this.projectCode).getBridgeConfig()
                .setAccessToken(accessToken);
        BridgeManager2.getFirstInstance().getBridgeConfig()
                .setAccessToken(accessToken);
        BridgeManager bridge =
                BridgeManager2.getInstance(this.projectCode);
        bridge.getBridgeConfig().setAccessToken(accessToken);
        bridge.getBridgeConfig().setProjectCode(this.projectCode);
        // The request combines openId, the lowercased project code and the authorization code.
        HwAccountSignInReq accountSignIn = new HwAccountSignInReq(openId, this.projectCode,
                authorizationCode);
        JSON.toJSONString(accountSignIn);
        // authProvider comes from init; before init this throws NullPointerException, which
        // onMethodCall answers with code "-1".
        Observable res = this.authProvider.signIn(accountSignIn);
        // Successful results go to LoginCallback with the request and responder, errors to
        // ErrorCodeMapper.
        Disposable dis = res.subscribe(new LoginCallback(this, accountSignIn, result),
                new ErrorCodeMapper(27));
        // Adding the subscription to the composite keeps it tracked alongside the consent
        // subscription.
        this.disposables.add(dis);
    }

    public void getSdkLogPath(MethodResponder result) {
        try {
            HashMap m = new HashMap();
            // The path is sent as JSON with code 0; if reading it fails the error is logged
            // and answered with code "-1".
            m.put("code", 0);
            m.put("data", SensorProManager.getInstance().getLogDirPath());
            this.resultSender.sendSuccess(result, JSON.toJSONString(m));
        } catch (Exception e) {
            Log.e("HW-SDK", "获取日志地址失败", e);
            this.resultSender
                    .sendError(result, "-1", e.getMessage(),
                            e.toString());
        }
    }

    /**
     * studyProjectProvider comes from init, so calling this first throws NullPointerException,
     * caught and answered with "-1" by onMethodCall.
     */
    public void informedConsent(String accessToken, MethodResponder result) {
        this.studyProjectProvider
                .bridgeService
                .bridgeConfig
                .setProjectCode(this.projectCode);
        this.studyProjectProvider
                .bridgeService
                .bridgeConfig
                .setAccessToken(accessToken);
        // The token also goes to the first bridge instance, as in signIn.
        BridgeManager2.getFirstInstance().getBridgeConfig()
                .setAccessToken(accessToken);
        Observable informedConsentInfo = this.studyProjectProvider.getInformedConsents();
        // Success and failure both reach LoginCallback with the same responder, told apart by the
        // last argument.
        Disposable dis = informedConsentInfo.subscribe(new LoginCallback(this, result, 6),
                new LoginCallback(this, result, 7));
        disposables.add(dis);
    }

    public void initSdk() {
        String projectCode = this.projectCode;
        Context context = this.context;
        // BridgeManager2.init must precede getInstance().addStudyProject; the client config uses
        // three 30-second timeouts.
        BridgeManager2.init(context);
        HttpClientConfig httpConfig = new HttpClientConfig(30L, 30L, 30L, TimeUnit.SECONDS);
        BridgeConfig bridgeConfig = new BridgeConfig(context);
        bridgeConfig.setProjectCode(projectCode);
        BridgeManager2.getInstance().addStudyProject(httpConfig, bridgeConfig);
        SensorManager.init(context, new SensorConfig(60000));
        String projectCode2 = this.projectCode;
        // The research manager is initialized and registered with the same lowercased project code
        // before the SensorPro managers are set up and their debug logging is turned off.
        ResearchManager2.init(context);
        ResearchConfig config = new ResearchConfig(projectCode2);
        ResearchManager2.getInstance().addStudyProject(config);
        SensorProManager.init(context, "");
        SensorProCommonManager.init(context);
        SensorProManager.setDebugLog(false);
    }

    /**
     * Collection parses data, stores it to file, checks wear state and records ECG, gyroscope,
     * accelerometer and PPG, with PPG at 25 Hz, three-light mode and full channels; the
     * CollectCallback answers the responder.
     */
    public void startCustomDataCollection(MethodResponder result) {
        SensorProUniteCollectTypeConfigure collectTypeConfigure = new SensorProUniteCollectTypeConfigure();
        collectTypeConfigure.setParseData(true);
        collectTypeConfigure.setStorageFile(true);
        collectTypeConfigure.setCheckWearCollect(true);
        collectTypeConfigure.setCollectEcg(true);
        collectTypeConfigure.setCollectGyro(true);
        collectTypeConfigure.setCollectAcc(true);
        collectTypeConfigure.setCollectPpg(true);
        SensorProUnitePPGConfigure PPGConfigure = new SensorProUnitePPGConfigure();
        PPGConfigure.setFrequency(SensorProUnitePPGConfigure.FrequencyHZ.Frequency_25HZ);
        PPGConfigure.setLightType(SensorProUnitePPGConfigure.LightType.THREE_LIGHT_MODE);
        PPGConfigure.setPpgChanel(SensorProUnitePPGConfigure.PPGChannel.FULL);
        SensorProManager.getInstance().getCustomProvider()
                .startCollectCustomData(collectTypeConfigure, PPGConfigure,
                        new CollectCallback(this, result, 28, false));
    }
}
