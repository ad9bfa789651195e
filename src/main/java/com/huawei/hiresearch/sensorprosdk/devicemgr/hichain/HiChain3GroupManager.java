/*
 * Joins the phone to a device-auth group through DeviceGroupManager and relays that group
 * protocol's messages to a paired Bluetooth device. initHiChain3 first connects: queryGroup reuses
 * an existing group that already holds the phone's udid, or else deletes the stale group and
 * creates a new one, blocking on latches that GroupManagerCallBack releases from its onFinish and
 * onError results. openHiChainAuth then either asks the device for a pin code or starts
 * authentication through a per-device HiChain3Client. Protocol data leaves through onTransmit,
 * framed by transmitData, and device data comes back through transmitDataToClient, which waits up
 * to 10 seconds for the next onTransmit. The static setters must run before initHiChain3, because
 * connectNew reads btType and btDevice.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.BLEReconnectManager;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.BTDeviceMgrUtil;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback.IBTDeviceStateCallback;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceCommand;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btmanager.BTDeviceSendCommandUtil;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btsdkapi.BTSDKApi;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.KeyStoreUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ohos.security.deviceauth.sdk.DeviceAuthCallback;
import ohos.security.deviceauth.sdk.DeviceGroupManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HiChain3GroupManager {

    /**
     * TAG HiChain3GroupManager
     */
    private static final String TAG = "HiChain3GroupManager";
    /**
     * SEND_COMMAND
     */
    private static final int SEND_COMMAND = 1;

    /**
     * LOCK
     */
    private static final Object LOCK = new Object();

    private static Map<String, BTDeviceSendCommandUtil> mDeviceMgrMap = new HashMap<>();

    /**
     * btDeviceInfo
     */
    private static DeviceInfo btDeviceInfo;

    /**
     * mContext
     */
    private static Context mContext;

    /**
     * Receives the device identify in openHiChainAuth through setStrMAX.
     */
    private HiChain3Constants hiChain3Constants;

    /**
     * btType
     */
    private static int btType;

    /**
     * BluetoothDevice
     */
    private static BluetoothDevice btDevice;

    /**
     * InstanceHolder
     */
    public static class InstanceHolder {
        /**
         * Built the first time getInstance touches the holder class, so the constructor, which
         * registers the group callback, runs only once.
         */
        private static HiChain3GroupManager instance = new HiChain3GroupManager();

        private InstanceHolder() {
        }
    }

    /**
     * BTDeviceCommand
     */
    private BTDeviceCommand btDeviceCommand;

    /**
     * IBTDeviceStateCallback
     */
    private static IBTDeviceStateCallback btDeviceStateCallBack;

    /**
     * BTDeviceSendCommandUtil
     */
    private BTDeviceSendCommandUtil deviceSendCommandUtil;

    public static final Object lockmReConnectDeviceInfo = new Object();

    /**
     * mReConnectDeviceInfo
     */
    private DeviceInfo mReConnectDeviceInfo;

    /**
     * mTransmitData
     */
    private ByteBuffer mTransmitData;

    /**
     * mHiChain3Type
     */
    private byte mHiChain3Type;

    /**
     * Preference file and key that getPhoneUdidFromSharedPreference reads the stored phone udid
     * from.
     */
    private static final String BTSDK_SHAREDPREFERENCES_PHONE_UDID = "btsdk_sharedpreferences_phone_udid";

    private static final String BTSDK_SHAREDPREFERENCES_PHONE_UDID_KEY = "btsdk_sharedpreferences_phone_udid_key";

    /**
     * ANDROID_WEAR_IDENTIFY
     */
    private static final String ANDROID_WEAR_IDENTIFY = "AndroidWear";

    /**
     * mGroupId
     */
    private String mGroupId = "";

    /**
     * mIsConnectFlag
     */
    private boolean mIsConnectFlag = false;

    /**
     * mConnectLatch
     */
    private CountDownLatch mConnectLatch;

    /**
     * Created fresh for each stale-group deletion in checkPhoneUdid. The onFinish default branch
     * counts it down, so a deletion result releases waitDelGroup.
     */
    private CountDownLatch mDelGroupLatch;

    /**
     * Maps a device identify to its HiChain3Client. openHiChainAuth adds entries and
     * clearHiChain3Client removes them; the lookup methods below treat a missing key as "no
     * client".
     */
    private ConcurrentHashMap<String, HiChain3Client> mHiChainClientMap = new ConcurrentHashMap<>(1);
    private static ConcurrentHashMap<String, String> mPinMap = new ConcurrentHashMap<>();
    private Handler mSendHandler = null;
    private String strMAX = "";
    /**
     * Request id last written into an outgoing frame by transmitData.
     */
    private long mHiChain3RequestId;
    private IBTDeviceStateCallback mBTDeviceStateClientCallback = null;
    private BLEReconnectManager mBLEReconnectManager = new BLEReconnectManager();
    private BTSDKApi mBTSDKApi = null;
    private BTDeviceMgrUtil mBTDeviceMgrUtil = null;
    /**
     * Shared by addMemberToGroup and transmitDataToClient. initTransmitLock arms it, waitHiChain
     * blocks on it, and releaseTransmitLock counts it down and nulls it after each frame sent to
     * the device.
     */
    private CountDownLatch mAsyncLatch;
    private List<BTDeviceCommand> mBTDeviceCommandList = new ArrayList<>();
    private DeviceGroupManager mHiChain3GroupManager;
    private GroupManagerCallBack mGroupManagerCallBack;

    /**
     * Set true when onFinish reports operation code 2 or openHiChainAuth finds the peer already in
     * the group. It is cleared when a connection or an add-member starts. transmitDataToClient
     * only starts authentication while it is true.
     */
    private boolean mIsBind;

    private HiChain3GroupManager() {
        hiChain3Constants = new HiChain3Constants();
        mGroupManagerCallBack = new GroupManagerCallBack();
        // Registering the callback in the constructor means group results reach
        // GroupManagerCallBack before any query or create call is made.
        mHiChain3GroupManager = DeviceGroupManager.getInstance();
        initService();
        mIsBind = false;
    }

    /**
     * 单例
     *
     * @return HiChain3GroupManager
     */
    public static HiChain3GroupManager getInstance() {
        return HiChain3GroupManager.InstanceHolder.instance;
    }

    public static void setMContext(Context context) {
        mContext = context;
    }

    /**
     * connectNew reads btType and btDevice to obtain the send util, so both must be set before
     * pairing starts.
     */
    public static void setBtType(int btType) {
        HiChain3GroupManager.btType = btType;
    }

    public static void setBtDevice(BluetoothDevice btDevice) {
        HiChain3GroupManager.btDevice = btDevice;
    }

    /**
     * getBtDeviceInfo
     *
     * @return DeviceInfo
     */
    public static DeviceInfo getBtDeviceInfo() {
        return btDeviceInfo;
    }

    /**
     * setBtDeviceInfo
     *
     * @param info DeviceInfo
     */
    public static void setBtDeviceInfo(DeviceInfo info) {
        btDeviceInfo = info;
    }

    public static void setBtDeviceStateCallBack(IBTDeviceStateCallback btDeviceStateCallBack) {
        HiChain3GroupManager.btDeviceStateCallBack = btDeviceStateCallBack;
    }

    /**
     * isConnectFlag
     *
     * @return boolean
     */
    private boolean isConnectFlag() {
        return mIsConnectFlag;
    }

    /**
     * setIsConnectFlag
     *
     * @param isConnectFlag
     */
    private void setIsConnectFlag(boolean isConnectFlag) {
        mIsConnectFlag = isConnectFlag;
    }

    /**
     * getPhoneUdid
     *
     * @return String
     */
    private String getPhoneUdidFromSharedPreference() {
        // Reads the stored value and tries to decrypt it. If KeyStoreUtils.decrypt returns null,
        // the raw stored string is returned unchanged, which is "" when nothing was stored.
        String data = getDateFromSharedPreference(BTSDK_SHAREDPREFERENCES_PHONE_UDID_KEY,
                BTSDK_SHAREDPREFERENCES_PHONE_UDID);
        byte[] dataParsed = KeyStoreUtils.decrypt(data);
        if (dataParsed != null) {
            data = new String(dataParsed, StandardCharsets.UTF_8);
        }
        LogUtils.info(TAG, "phoneUdid: " + data);
        return data;
    }

    /**
     * connectHiChainService
     *
     * @return boolean
     */
    private boolean connectHiChainService() {
        // Arms mConnectLatch before queryGroup, so a create result that arrives during queryGroup
        // still releases it. The result is the connect flag: true only if an existing group held
        // the phone or onFinish reported a created group.
        mIsBind = false;
        initLock();
        synchronized (LOCK) {
            mGroupId = queryGroup();
            // An empty id means group creation is still pending or the lookup failed to parse, so
            // this waits up to 2 seconds for onFinish or onError.
            if (TextUtils.isEmpty(mGroupId)) {
                waitConnect();
            }
            LogUtils.info(TAG, "HiChainService is connected");
            return isConnectFlag();
        }
    }

    public static void initHiChain3(DeviceInfo info, boolean isFirstPair) {
        LogUtils.info(TAG, "initHiChain3 start ");
        // An empty identify is only logged; the method continues with it.
        if (TextUtils.isEmpty(info.getDeviceIdentify())) {
            LogUtils.info(TAG, "initHiChain3: deviceIdentify is null");
        }
        HiChain3GroupManager instance = getInstance();
        // Without a confirmed group there is no group id for membership checks, so authentication
        // is not attempted.
        if (!instance.connectHiChainService()) {
            LogUtils.info(TAG, "initHiChain3: connect hiChain failed");
            return;
        }
        instance.openHiChainAuth(info, isFirstPair);
    }

    private void initDelLock() {
        mDelGroupLatch = new CountDownLatch(1);
        LogUtils.info(TAG, "initDelLock success");
    }

    private void initLock() {
        LogUtils.info(TAG, "initLock()");
        mConnectLatch = new CountDownLatch(1);
        LogUtils.info(TAG, "initLock success");
    }

    private void initService() {
        // Runs again before each query, add and delete call, so the service is initialised and the
        // callback registered before every group operation.
        mHiChain3GroupManager.initService(SensorApplication.getContext());
        mHiChain3GroupManager.registerCallback("com.huawei.health", mGroupManagerCallBack);
    }

    /**
     * connectNew
     *
     * @return void
     */
    private void connectNew() {
        // Sends the pin-code request to the device. It also stores deviceSendCommandUtil, which
        // transmitDataToService later reuses for every outgoing protocol frame.
        LogUtils.info(TAG, "first pair get pinCode from 5.1.44");
        btDeviceCommand = HiChainCommandUtil.toGetPinCodeFormDevice();
        deviceSendCommandUtil = BTSDKApi.getBTSDKAPiInstance().getBTDeviceInstance(btType, btDevice);
        deviceSendCommandUtil.sendBTDeviceData(btDeviceCommand);
    }

    /**
     * queryGroup
     *
     * @return String
     */
    private String queryGroup() {
        // Cleared first so that only a confirmed membership in checkPhoneUdid or a create result
        // in onFinish can set it.
        getInstance().setIsConnectFlag(false);

        String json = getJsonInfo();

        initService();
        // Looks up groups with the same fields that creation uses. When several match, only the
        // first is used.
        List<String> groupInfo = mHiChain3GroupManager.getGroupInfo("com.huawei.health", json);
        if (!groupInfo.isEmpty()) {
            try {
                JSONObject jsonObject1 = new JSONObject(groupInfo.get(0));
                String groupId = jsonObject1.getString("groupId");
                LogUtils.info(TAG, "The group name already exists! groupId: ", groupId);
                return checkPhoneUdid(groupId);
            } catch (JSONException e) {
                LogUtils.warn(TAG, "getGroupInfo JSONException");
                // On a malformed reply, the current mGroupId is returned. If that is "",
                // connectHiChainService goes on to wait for a callback.
                return mGroupId;
            }
        } else {
            return createHiChainGroup();
        }
    }

    /**
     * If the phone udid is already a member, the group is reused and the connect flag is set.
     * Otherwise the group is deleted, up to 2 seconds are spent waiting for the deletion result,
     * and a new group is created.
     */
    private String checkPhoneUdid(String groupId) {
        String phoneUdid = HiChain3Constants.getPhoneUdid();
        if (mHiChain3GroupManager.isDeviceInGroup("com.huawei.health", groupId, phoneUdid)) {
            LogUtils.info(TAG, "checkPhoneUdid,The udid already in group");
            getInstance().setIsConnectFlag(true);
            return groupId;
        } else {
            // The latch must exist before deleteGroup, so that a deletion result delivered during
            // the call is not lost.
            initDelLock();
            deleteGroup(groupId);
            waitDelGroup();
            return createHiChainGroup();
        }
    }

    /**
     * getJsonInfo
     *
     * @return String
     */
    private String getJsonInfo() {
        // Builds the same fields that createHiChainGroup sends, so the query matches exactly the
        // group this class would create.
        String phoneUdid = HiChain3Constants.getPhoneUdid();
        JSONObject jsonRequestInfo = new JSONObject();
        try {
            jsonRequestInfo.put("groupName", "hichain_group_name");
            jsonRequestInfo.put("groupType", 256);
            jsonRequestInfo.put("deviceId", phoneUdid);
            jsonRequestInfo.put("userType", 0);
            jsonRequestInfo.put("groupVisibility", -1);
            jsonRequestInfo.put("expireTime", -1);
        } catch (JSONException e) {
            LogUtils.error(TAG, "createGroup failed JSONException");
        }
        return jsonRequestInfo.toString();
    }

    /**
     * createHiChainGroup
     *
     * @return String
     */
    private String createHiChainGroup() {
        String phoneUdid = HiChain3Constants.getPhoneUdid();
        getInstance().setIsConnectFlag(false);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("groupName", "hichain_group_name");
            jsonRequest.put("groupType", 256);
            jsonRequest.put("deviceId", phoneUdid);
            jsonRequest.put("userType", 0);
            jsonRequest.put("groupVisibility", -1);
            jsonRequest.put("expireTime", -1);
        } catch (JSONException e) {
            LogUtils.info(TAG, "createGroup failed: " + e.getMessage());
        }
        // Cleared before createGroup, so the returned id is "" unless onFinish with operation code
        // 0 sets mGroupId while the call is still running. An empty return makes
        // connectHiChainService wait on mConnectLatch. The request id is the current time in
        // milliseconds.
        mGroupId = "";
        String resultLine = "createGroup result: "
                + mHiChain3GroupManager.createGroup(System.currentTimeMillis(), "com.huawei.health",
                        jsonRequest.toString()) + ",json:" + jsonRequest.toString();
        LogUtils.info(TAG, resultLine);
        return mGroupId;
    }

    /**
     * Returns at once when releaseLock already ran and nulled the latch. On a 2-second timeout or
     * an interrupt, the connect flag is forced to false.
     */
    private void waitConnect() {
        LogUtils.info(TAG, "waitConnect: start");
        if (mConnectLatch == null) {
            LogUtils.info(TAG, "mConnectLatch is invalid.");
            return;
        }
        try {
            boolean countDown = mConnectLatch.await(2L, TimeUnit.SECONDS);
            if (!countDown) {
                LogUtils.info(TAG, "connect deviceAuthService timeout");
                setIsConnectFlag(false);
            }
        } catch (InterruptedException e) {
            LogUtils.info(TAG, "waitConnect: InterruptedException");
            setIsConnectFlag(false);
        }
        LogUtils.info(TAG, "waitConnect: end");
    }

    private void waitDelGroup() {
        LogUtils.info(TAG, "waitDelGroup: start");
        if (mDelGroupLatch == null) {
            LogUtils.warn(TAG, "waitDelGroup is invalid.");
            return;
        }
        try {
            // Returns when onFinish for the deletion releases mDelGroupLatch or after 2 seconds. A
            // timeout or interrupt clears the connect flag.
            boolean countDown = mDelGroupLatch.await(2L, TimeUnit.SECONDS);
            if (!countDown) {
                LogUtils.warn(TAG, "waitDelGroup deviceAuthService timeout");
                setIsConnectFlag(false);
            }
        } catch (InterruptedException e) {
            LogUtils.error(TAG, "waitDelGroup: InterruptedException");
            setIsConnectFlag(false);
        }
        LogUtils.info(TAG, "waitDelGroup: end");
    }

    /**
     * Nulling the latch after counting it down makes later calls, such as onError after onFinish,
     * do nothing. It also lets waitConnect skip waiting when the release happened first.
     */
    private void releaseLock() {
        LogUtils.info(TAG, "releaseLock()");
        if (mConnectLatch == null) {
            LogUtils.info(TAG, "mConnectLatch is null, releaseLock fail.");
            return;
        }
        LogUtils.info(TAG, "releaseLock: start");
        mConnectLatch.countDown();
        mConnectLatch = null;
        LogUtils.info(TAG, "releaseLock: end");
    }

    /**
     * deleteGroup
     */
    private void deleteGroup(String groupId) {
        // Requests removal of the whole group by id. The outcome arrives through onFinish's
        // default branch, which releases mDelGroupLatch.
        JSONObject delGroup = new JSONObject();
        try {
            delGroup.put("groupId", groupId);
        } catch (JSONException e) {
            LogUtils.error(TAG, "deleteGroup failed JSONException ");
        }
        LogUtils.info(TAG, "deleteGroup result: ",
                mHiChain3GroupManager.deleteGroup(System.currentTimeMillis(), "com.huawei.health",
                        delGroup.toString()), ",json:", delGroup.toString());
    }

    /**
     * Registered with DeviceGroupManager in initService; its methods feed results back into the
     * singleton's latches and flags.
     */
    public class GroupManagerCallBack implements DeviceAuthCallback {

        private GroupManagerCallBack() {
        }

        @Override
        public void onFinish(long requestId, int operationCode, String returnData) {
            String resultLine = "onFinish: (requestId: " + requestId + ", operationCode: " + operationCode
                    + ", returnData: " + returnData + ")";
            LogUtils.info(TAG, resultLine);
            // Operation code 0 carries a created group id and releases the connect wait. Code 2
            // marks the device as bound. Any other code counts down the deletion latch, if one is
            // armed.
            switch (operationCode) {
                case 0:
                    try {
                        JSONObject jsonObject = new JSONObject(returnData);
                        // A reply without "groupId" throws before the flag is set and the lock
                        // released, so waitConnect then runs until its 2-second timeout.
                        mGroupId = jsonObject.getString("groupId");
                        getInstance().setIsConnectFlag(true);
                        getInstance().releaseLock();
                    } catch (JSONException e) {
                        LogUtils.error(TAG, "parse groupId failed JSONException");
                    }
                    break;
                case 2:
                    mIsBind = true;
                    break;
                default:
                    LogUtils.warn(TAG, "onFinish default");
                    if (mDelGroupLatch != null) {
                        mDelGroupLatch.countDown();
                    }
                    break;
            }
        }

        @Override
        public void onError(long requestId, int operationCode, int errorCode, String errorReturn) {
            LogUtils.info(TAG, "onError: (requestId: " + requestId + ", operationCode: " + operationCode
                    + ", errorCode: " + errorCode + ", errorReturn:" + errorReturn + ")");
            // Releases the connect wait early without setting the flag, so connectHiChainService
            // reports false. The deletion latch is not released here, so waitDelGroup runs to its
            // timeout after a failed delete.
            getInstance().releaseLock();
        }

        @Override
        public String onRequest(long requestId, int operationCode, String reqParams) {
            // Answers every request from the group service with an empty string.
            return "";
        }

        @Override
        public void onSessionKeyReturned(long requestId, byte[] sessionKey) {
            LogUtils.info(TAG, "onSessionKeyReturned: (requestId: " + requestId + ", key length: "
                    + sessionKey.length + ")");
        }

        @Override
        public boolean onTransmit(long requestId, byte[] data) {
            LogUtils.info(TAG, "HiChain3GroupManager_data:".concat(new String(data)));
            LogUtils.info(TAG, "onDataTransmit requestId start,requestId: " + requestId + "data" + data);
            transmitDataToService(requestId, data.clone());
            return true;
        }
    }

    /**
     * Frames the data with type 1 and sends it through the util stored by connectNew. It then
     * releases mAsyncLatch, so a pending waitHiChain in addMemberToGroup or transmitDataToClient
     * returns once the message has gone out.
     */
    private void transmitDataToService(long requestId, byte[] data) {
        LogUtils.info(TAG, "transmit data， phone to device 5.1.40");
        mHiChain3Type = 1;
        btDeviceCommand = transmitData(data, (byte) 1, requestId);
        LogUtils.info(TAG, "mContext:" + mContext + "btType:" + btType + "btDevice" + btDevice
                + "btDeviceStateCallBack:" + btDeviceStateCallBack);
        deviceSendCommandUtil.sendBTDeviceData(btDeviceCommand);
        releaseTransmitLock();
    }

    /**
     * releasetransmitLock
     *
     * @return void
     */
    private void releaseTransmitLock() {
        // Safe to call with no armed latch; nulling it means only the first frame after
        // initTransmitLock counts it down.
        LogUtils.info(TAG, "releaseLock: start");
        if (mAsyncLatch == null) {
            LogUtils.info(TAG, "releaseLock: mAsyLatch is null");
        } else {
            LogUtils.info(TAG, "releaseLock: countdown");
            mAsyncLatch.countDown();
            mAsyncLatch = null;
        }
        LogUtils.info(TAG, "releaseLock: end");
    }

    /**
     * Force-removes this phone's udid from the current group as a client. It does nothing if the
     * group manager is missing.
     */
    private void deleteMember() {
        if (mHiChain3GroupManager == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("isClient", true);
            json.put("groupId", mGroupId);
            json.put("deleteId", HiChain3Constants.getPhoneUdid());
            json.put("isForceDelete", true);
        } catch (JSONException e) {
            LogUtils.error(TAG, "deleteMember failed JSONException");
        }
        long currentTimeMillis = System.currentTimeMillis();
        initService();
        LogUtils.info(TAG, "deleteMemberFromGroup result: ",
                mHiChain3GroupManager.deleteMemberFromGroup(currentTimeMillis, "com.huawei.health",
                        json.toString()), ",json:", json.toString());
    }

    /**
     * openHiChainAuth
     */
    private void openHiChainAuth(DeviceInfo btDeviceInfo, boolean isFirstPair) {
        // Records the device statically, then checks whether the peer connection id is already a
        // member of mGroupId. A client is created only the first time an identify is seen, so an
        // existing client keeps the group id it was built with.
        HiChain3GroupManager.setBtDeviceInfo(btDeviceInfo);
        String deviceIdentify = btDeviceInfo.getDeviceIdentify();
        LogUtils.info(TAG, "deviceIdentify:" + deviceIdentify);
        hiChain3Constants.setStrMAX(deviceIdentify);

        LogUtils.info(TAG, "openHiChainAuth mGroupId" + mGroupId + ", peerConnDeviceId:"
                + HiChainCommandUtil.getPeerConnDeviceId());
        boolean isAdd = mHiChain3GroupManager.isDeviceInGroup("com.huawei.health", mGroupId,
                HiChainCommandUtil.getPeerConnDeviceId());
        LogUtils.info(TAG, "openHiChainAuth isFirstPair:" + isFirstPair + ", isAdd:" + isAdd);
        if (!mHiChainClientMap.containsKey(deviceIdentify)) {
            LogUtils.info(TAG, "no exist");
            HiChain3Client hiChainClient = new HiChain3Client(deviceIdentify, mGroupId);
            mHiChainClientMap.put(deviceIdentify, hiChainClient);
        }
        // A first pair, or a peer that is not yet in the group, starts with the pin-code request.
        // A known member skips straight to authentication, marking itself bound first.
        if (isFirstPair) {
            connectNew();
        } else {
            if (!isAdd) {
                connectNew();
            } else {
                LogUtils.info(TAG, "openHiChainAuth always add, to auth");
                mIsBind = true;
                mHiChainClientMap.get(deviceIdentify).authDeviceToClient();
            }
        }
    }

    /**
     * getDataFromSharedPreferences
     *
     * @param key              String
     * @param preferencesName String
     * @return String
     */
    private String getDateFromSharedPreference(String key, String preferencesName) {
        // Returns "" for an empty key or file name, for a missing preferences object, or when the
        // key is absent.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(preferencesName)) {
            LogUtils.error(TAG, "getDataFromSharedPreferences failed with invalid parameter");
            return "";
        }

        Context context = SensorApplication.getContext();
        SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        LogUtils.info(TAG, "preferences: " + preferences);
        if (preferences == null) {
            LogUtils.error(TAG, "getDataFromSharedPreferences failed with preferences error");
            return "";
        }

        String data = preferences.getString(key, "");
        LogUtils.info(TAG, "getBindIdFromSharedpreferences ok, boidId = " + HEXUtils.hexToString(data));

        return data;
    }

    /**
     * addMemberToGroup
     *
     * @param pinCode String
     */
    public void addMemberToGroup(String pinCode) {
        // Arms mAsyncLatch before addMember, so that the first onTransmit the request triggers can
        // release it. The caller then blocks for up to 10 seconds until that frame is sent.
        LogUtils.info(TAG, "addMemberToGroup()");
        mIsBind = false;
        initTransmitLock();
        addMember(pinCode);
        waitHiChain();
    }

    /**
     * initTransmitLock
     */
    private void initTransmitLock() {
        LogUtils.info(TAG, "initTransmitLock()");
        // A latch still pending from an earlier call is reused rather than replaced, so its waiter
        // and the next release stay paired.
        if (mAsyncLatch == null) {
            mAsyncLatch = new CountDownLatch(1);
        }
    }

    /**
     * addMember
     *
     * @param pinCode String
     */
    private void addMember(String pinCode) {
        // Joins mGroupId as an admin client. The pin is converted by HiChainCommandUtil.getPin
        // before it is sent, and the request id is the current time in milliseconds.
        LogUtils.info(TAG, "addMember()");
        JSONObject json = new JSONObject();
        try {
            json.put("groupId", mGroupId);
            json.put("groupType", 256);
            json.put("groupName", "hichain_group_name");
            json.put("pinCode", HiChainCommandUtil.getPin(pinCode));
            json.put("isAdmin", true);
            json.put("isClient", true);
        } catch (JSONException e) {
            LogUtils.info(TAG, "addMember failed JSONException");
        }
        long currentTimeMillis = System.currentTimeMillis();
        initService();
        // the request carries the pin code, so only the result is logged
        String resultLine = "addMemberToGroup result: "
                + mHiChain3GroupManager.addMemberToGroup(currentTimeMillis, "com.huawei.health", json.toString());
        LogUtils.info(TAG, resultLine);
    }


    /**
     * Removes the local client if one exists, then removes the phone from the group in every case.
     */
    public void clearHiChain3Client(String deviceIdentify) {
        if (mHiChainClientMap != null && mHiChainClientMap.containsKey(deviceIdentify)) {
            mHiChainClientMap.remove(deviceIdentify);
        }
        deleteMember();
    }

    /**
     * Returns "" when no client exists for the identify; otherwise the client's own session key.
     */
    public String getCurrentSessionKey(String deviceIdentify) {
        if (mHiChainClientMap == null) {
            LogUtils.warn(TAG, "deviceIdentify ", CommonUtil.fuzzyData(deviceIdentify), "mHiChainClientMap is null");
            return "";
        }
        if (!mHiChainClientMap.containsKey(deviceIdentify)) {
            LogUtils.warn(TAG, "deviceIdentify ", CommonUtil.fuzzyData(deviceIdentify), "not have HiChainClient");
            return "";
        }
        HiChain3Client hiChainClient = mHiChainClientMap.get(deviceIdentify);
        return hiChainClient.getCurrentSessionKey();
    }

    public boolean isHaveHiChainClient(String deviceIdentify) {
        if (mHiChainClientMap == null) {
            LogUtils.info(TAG, "deviceIdentify " + CommonUtil.fuzzyData(deviceIdentify) + "mHiChainClientMap is null");
            return false;
        }
        return mHiChainClientMap.containsKey(deviceIdentify);
    }

    /**
     * False when there is no client, or when its entry is null; otherwise the client's flag.
     */
    public boolean isHiChain3On(String deviceIdentify) {
        if (mHiChainClientMap == null) {
            LogUtils.info(TAG, "deviceIdentify " + CommonUtil.fuzzyData(deviceIdentify) + "mHiChainClientMap is null");
            return false;
        }
        if (!mHiChainClientMap.containsKey(deviceIdentify)) {
            LogUtils.info(TAG, "deviceIdentify " + CommonUtil.fuzzyData(deviceIdentify) + "not have HiChainClient");
            return false;
        }
        HiChain3Client hiChain3Client = mHiChainClientMap.get(deviceIdentify);
        if (hiChain3Client == null) {
            return false;
        }
        return hiChain3Client.isHiChain3On();
    }

    /**
     * Silently ignored when no client exists for the identify.
     */
    public void setIsHiChain3On(String deviceIdentify, boolean isHiChain3On) {
        if (mHiChainClientMap == null) {
            LogUtils.warn(TAG, "deviceIdentify " + CommonUtil.fuzzyData(deviceIdentify) + "mHiChainClientMap is null");
            return;
        }
        if (!mHiChainClientMap.containsKey(deviceIdentify)) {
            LogUtils.warn(TAG, "deviceIdentify " + CommonUtil.fuzzyData(deviceIdentify) + "not have HiChainClient");
            return;
        }
        HiChain3Client hiChain3Client = mHiChainClientMap.get(deviceIdentify);
        if (hiChain3Client == null) {
            return;
        }
        hiChain3Client.setIsHiChain3On(isHiChain3On);
    }


    /**
     * Dispatches device data by its auth-finish flag and type. Flag 1 starts authentication, but
     * only once bound. Flag 2 always goes to the client. Flag 0 with type 1 goes to the group
     * service. Flag 0 with type 2 goes to the client. An empty identify or a missing client is
     * only logged, and each branch that needs the client checks it separately.
     */
    public void transmitDataToClient(String deviceIdentify, HiChainInfo hiChainInfo) {
        if (TextUtils.isEmpty(deviceIdentify)) {
            LogUtils.info(TAG, "transmitDataToClient: deviceIdentify is null");
        }
        HiChain3Client hiChainClient = mHiChainClientMap.get(deviceIdentify);
        if (hiChainClient == null) {
            LogUtils.info(TAG, "transmitDataToClient: hiChainClient is null");
        }
        LogUtils.info(TAG, "transmitDataToClient device to hiChain3 type:" + hiChainInfo.getHiChain3Type()
                + ",AuthFinishFlag:" + hiChainInfo.getAuthFinishFlag());
        int hiChain3Type = hiChainInfo.getHiChain3Type();
        if (hiChainInfo.getAuthFinishFlag() == 1) {
            LogUtils.info(TAG, "transmitDataToClient mIsBind:" + mIsBind);
            if (mIsBind && hiChainClient != null) {
                hiChainClient.authDeviceToClient();
            }
        }
        if (hiChainInfo.getAuthFinishFlag() == 2 && hiChainClient != null) {
            hiChainClient.transmitDataToClient(hiChainInfo);
        }
        // Type 1 data belongs to the group protocol. It is fed to processData under the device's
        // request id, and the call waits up to 10 seconds until the resulting onTransmit reply has
        // been sent back.
        if (hiChain3Type == 1 && hiChainInfo.getAuthFinishFlag() == 0) {
            initTransmitLock();
            long requestId = hiChainInfo.getRequestId();
            LogUtils.info(TAG, "transmitDataToClient requestId:" + requestId);
            mHiChain3GroupManager.processData(requestId, hiChainInfo.getHiChainData());
            waitHiChain();
        }
        if (hiChain3Type == 2 && hiChainInfo.getAuthFinishFlag() == 0 && hiChainClient != null) {
            hiChainClient.transmitDataToClient(hiChainInfo);
        }
    }

    /**
     * A timeout or interrupt is only logged. No flag changes, so callers cannot tell a timeout
     * from success.
     */
    private void waitHiChain() {
        LogUtils.info(TAG, "waitHiChain: start");
        if (mAsyncLatch == null) {
            LogUtils.info(TAG, "mAsyncLatch is invalid.");
            return;
        }
        try {
            boolean countDown = mAsyncLatch.await(10L, TimeUnit.SECONDS);
            if (!countDown) {
                LogUtils.info(TAG, "await timeout, hiChain failed");
            }
        } catch (InterruptedException err) {
            LogUtils.info(TAG, "waitHiChain: InterruptedException");
        }
        LogUtils.info(TAG, "waitHiChain: end");
    }

    /**
     * transmitData
     *
     * @param data byte[]
     * @return BTDeviceCommand
     */
    public BTDeviceCommand transmitData(byte[] data, byte hiChainType, long requestId) {
        // Builds a service 1 / command 0x28 frame. The payload goes in tag 1 with an encoded
        // length, the type byte goes in tag 2 with length 1, and the request id bytes go in tag 3.
        // The fields are also stored, and mHiChain3Type is overwritten by the type passed in.
        mTransmitData = ByteBuffer.wrap(data);
        mHiChain3Type = hiChainType;
        mHiChain3RequestId = requestId;
        int capacity = mTransmitData.capacity();
        byte[] transmitLenData = HEXUtils.hexToBytes(HEXUtils.getTotalLengthHex(capacity));
        String hexReqId = HEXUtils.int2Uint64Hex(mHiChain3RequestId);
        byte[] requestId2 = HEXUtils.hexToBytes(hexReqId);
        // The extra 3 + 5 bytes cover the three tag bytes, the two header bytes, the type TLV's
        // length and value bytes, and a one-byte request-id length field. The allocation is exact
        // only when that length field encodes to a single byte.
        ByteBuffer byteBuffer = ByteBuffer.allocate(
                mTransmitData.capacity() + transmitLenData.length + 3 + 5 + requestId2.length);

        int length = hexReqId.length();
        // Hex characters divided by two gives a byte count. For example, a 16-character request id
        // hex string gives a length field of 8.
        String requestIdLengthHex = HEXUtils.getTotalLengthHex(length / 2);
        // service 1 / command 40 header, then TLVs: 1 = data, 2 = type, 3 = request id
        byteBuffer.put((byte) 1).put((byte) 0x28);
        byteBuffer.put((byte) 1).put(transmitLenData).put(mTransmitData);
        byteBuffer.put((byte) 2).put((byte) 1).put(mHiChain3Type);
        byte[] requestIdLengthBytes = HEXUtils.hexToBytes(requestIdLengthHex);
        byteBuffer.put((byte) 3).put(requestIdLengthBytes).put(requestId2);
        LogUtils.info(TAG, "commandHex is " + byteBuffer);
        BTDeviceCommand btDeviceCommand = new BTDeviceCommand();
        // array() returns the whole backing array, so the data length equals the allocated size.
        btDeviceCommand.setDataLen(byteBuffer.array().length);
        btDeviceCommand.setDataContent(byteBuffer.array());
        btDeviceCommand.setServiceID((byte) 0x01);
        btDeviceCommand.setCommandID((byte) 0x28);
        return btDeviceCommand;
    }
}
