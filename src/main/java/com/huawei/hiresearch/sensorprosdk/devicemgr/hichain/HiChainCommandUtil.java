/*
 * Builds and parses the byte frames that carry pin codes and HiChain authentication data between
 * the phone and a device over the Bluetooth command channel. Outgoing commands are a service id, a
 * command id and a run of tag-length-value fields, wrapped in a BTDeviceCommand. Incoming frames
 * go through resolveDataGetTlvList, which drops the two id bytes and splits the rest into TLVs
 * that each resolve method switches on by tag. Pins and the peer connection id live in static
 * fields, so every caller in the process shares them.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.hichain;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hiresearch.sensorprosdk.SensorApplication;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btcommon.BTHandshakeManager;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceCommand;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.encrypt.EncryptUtil;
import com.huawei.hiresearch.sensorprosdk.utils.CommonUtil;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.TLVUtils;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLV;
import com.huawei.hiresearch.sensorprosdk.utils.tlv.TLVFather;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HiChainCommandUtil {
    private static final String TAG = "HiChainCommandUtil";

    private static final long DEFAULT_WAIT_TIME = 5000;
    private String mPhoneIdentify = "";

    private static HiChain3Constants hiChain3Constants;

    /**
     * Written from tag 5 of the authenticate-type frame. It holds one value for the whole process,
     * so the most recently parsed frame wins.
     */
    private static String mPeerConnDeviceId = "";

    /**
     * A single pin kept apart from mPinMap; only setPin(String) and getPin() read or write this
     * field.
     */
    private static String mPin = "";

    /**
     * 同时管理多个设备的Pin码
     */
    private static ConcurrentHashMap<String, String> mPinMap = new ConcurrentHashMap<>();

    /**
     * 设置pin码
     *
     * @param deviceIdentify 设备id
     * @param pin            pin码
     */
    public static void setPin(String deviceIdentify, String pin) {
        // Both arguments must be non-empty. An empty key or pin is logged and dropped, and any
        // earlier pin for that device stays in place.
        if (TextUtils.isEmpty(deviceIdentify) || TextUtils.isEmpty(pin)) {
            LogUtils.info(TAG, "setPin: params is incorrect");
            return;
        }
        mPinMap.put(deviceIdentify, pin);
    }

    /**
     * 获取pin码
     *
     * @param deviceIdentify 设备id
     * @return pin码
     */
    public static String getPin(String deviceIdentify) {
        if (TextUtils.isEmpty(deviceIdentify)) {
            LogUtils.info(TAG, "getPin: deviceIdentify is empty");
            return "";
        }
        // Returns null for an id that was never set or was cleared, unlike the empty string
        // returned for an empty id.
        return mPinMap.get(deviceIdentify);
    }

    public static void clearPin(String deviceIdentify) {
        if (TextUtils.isEmpty(deviceIdentify)) {
            LogUtils.info(TAG, "getPin: deviceIdentify is empty");
            return;
        }
        mPinMap.remove(deviceIdentify);
    }

    public HiChainCommandUtil() {
    }

    public static boolean isPhoneSupportHiChain() {
        boolean bRet = (CommonUtil.getEmuiVersionCodeExImpl()) >= 25;
        LogUtils.info(TAG, "bRet is " + bRet + " api level is " + CommonUtil.getEmuiVersionCodeExImpl());
        return true;
    }

    /**
     * @param deviceType deviceType
     * @return 融合连接
     */
    public static boolean isDeviceSupportHiChainOrHichianlite(int deviceType) {
        // Accepts types 1, 2 or 8. Type 1 overlaps isDeviceSupportHiChain, and types 2 and 8
        // overlap isDeviceSupportHiChainLite. Type 3 is accepted by both of those checks but not
        // by this one.
        LogUtils.info(TAG, "isDeviceSupportHiChain()");
        return deviceType == 1 || deviceType == 2 || deviceType == 8;
    }

    public static boolean isDeviceSupportHiChain(int deviceType) {
        LogUtils.info(TAG, "isDeviceSupportHiChain()");
        return deviceType == 3 || deviceType == 1;
    }

    public static boolean isDeviceSupportHiChainLite(int deviceType) {
        LogUtils.info(TAG, "isDeviceSupportHiChainLite()");
        return deviceType == 3 || deviceType == 2 || deviceType == 8;
    }

    /**
     * Type 4 is matched only here, by none of the other three checks.
     */
    public static boolean isDeviceSupportHiChain3(int deviceType) {
        LogUtils.info(TAG, "isDeviceSupportHiChain3()");
        return deviceType == 4;
    }

    /**
     * 发送服务1命令44指令，获取pincode值
     *
     * @return BTDeviceCommand对象
     */
    public static BTDeviceCommand toGetPinCodeFormDevice() {

        LogUtils.info(TAG, "toGetPinCodeFormDevice()");
        // Four values in order: service 1, command 44, tag 1 and a zero length, so the frame
        // carries tag 1 with an empty value.
        String commandHex = HEXUtils.intToHex(1)
                + HEXUtils.intToHex(44)
                + HEXUtils.intToHex(1)
                + HEXUtils.intToHex(0);
        LogUtils.info(TAG, "commandHex is " + commandHex);

        // Two hex characters make one byte, so the buffer is half the string length.
        ByteBuffer allocate = ByteBuffer.allocate(commandHex.length() / 2);
        allocate.put(HEXUtils.hexToBytes(commandHex));

        BTDeviceCommand btDeviceCommand = new BTDeviceCommand();
        btDeviceCommand.setDataLen(allocate.array().length);
        btDeviceCommand.setDataContent(allocate.array());
        btDeviceCommand.setServiceID(1);
        btDeviceCommand.setCommandID(44);
        return btDeviceCommand;
    }

    /**
     * 解析pin码
     *
     * @param data          指令消息内容
     * @param devicePublic  解密用的数据
     * @return 返回pin码值
     */
    public static String resolvePinCodeData(byte[] data, String devicePublic) {
        // Stays "-1" when the frame cannot be parsed or carries neither tag 1 nor tag 2.
        String pinCode = String.valueOf(-1);
        List<TLV> tlvList = resolveDataGetTlvList(data);
        if (tlvList == null) {
            LogUtils.info(TAG, "resolvePinCodeData with pincode is not correct");
            return pinCode;
        }
        String keyData = null;
        String plainText;
        for (TLV tlv : tlvList) {
            int index = CommonUtil.parseIntByRadix(tlv.getTag());
            switch (index) {
                // Tag 1 gives the pin in readable form and also becomes the key material used for
                // tag 2.
                case 0x01:
                    plainText = tlv.getValue();
                    keyData = plainText;
                    pinCode = HEXUtils.hexToString(plainText);
                    break;
                case 0x02:
                    // Tag 2 goes through desEncrypt with mode 1, the tag-1 value as the first byte
                    // input and devicePublic as the second. Tag 1 must therefore come before tag 2
                    // for keyData to be set. The result replaces any tag-1 pin and is returned as
                    // hex.
                    String ciphertext = tlv.getValue();
                    byte[] bytePinCode = EncryptUtil.desEncrypt(1, HEXUtils.hexToBytes(keyData), HEXUtils.hexToBytes(devicePublic),
                            HEXUtils.hexToBytes(ciphertext));
                    pinCode = HEXUtils.byteToHex(bytePinCode);
                    break;
                default:
                    LogUtils.info(TAG, "resolvePinCodeData default");
            }
        }
        LogUtils.info(TAG, "resolvePinCodeData pinCode is resolved");
        return pinCode;
    }

    /**
     * 解析准备建链判断多设备选择版本下发的指令
     *
     * @param data 指令内容
     * @return 建链方式
     */
    public static int resolveAuthenticateTypeData(byte[] data) {
        List<TLV> tlvList = resolveDataGetTlvList(data);
        if (tlvList == null) {
            LogUtils.info(TAG, "resolveAuthenticateTypeData with pincode is not correct");
            return -1;
        }
        // tag01keyCode remembers a tag-1 value of 4 for a later XOR. tag02keyCode is the returned
        // result and stays -1 if no relevant tag arrives.
        int tag02keyCode = -1;
        int tag01keyCode = -1;
        for (TLV tlv : tlvList) {
            int index = CommonUtil.parseIntByRadix(tlv.getTag());
            switch (index) {
                case 0x01:
                    int value = CommonUtil.parseIntByRadix(tlv.getValue());
                    // A value of 1 sets the result to 100000 directly, but a later tag 2 or 0x7F
                    // overwrites it.
                    if (value == 1) {
                        tag02keyCode = 100000;
                    }

                    if (value == 4) {
                        tag01keyCode = 4;
                    }

                    LogUtils.info(TAG, "1+keyCode:" + tag02keyCode);
                    break;
                // Tags 2 and 0x7F carry a hex number. If an earlier tag 1 was 4, the number is
                // XORed with 4; for example "0F" gives 15 ^ 4 = 11. If tag 1 comes after, no XOR
                // is applied.
                case 0x02:
                case 0x7F:
                    tag02keyCode = CommonUtil.parseIntByRadix(tlv.getValue(), 16);
                    if (tag01keyCode != -1) {
                        tag02keyCode = tag02keyCode ^ tag01keyCode;
                    }

                    LogUtils.info(TAG, "2+keyCode:" + tag02keyCode);
                    break;
                case 0x05:
                    // Tag 5 is a hex-encoded string and becomes the shared peer connection id.
                    setPeerConnDeviceId(HEXUtils.hexToString(tlv.getValue()));
                    break;
                default:
                    LogUtils.info(TAG, "handleUserOperationReport default");
                    break;
            }

        }
        return tag02keyCode;
    }

    public static String getPeerConnDeviceId() {
        return mPeerConnDeviceId;
    }

    public static void setPeerConnDeviceId(String value) {
        mPeerConnDeviceId = value;
    }

    /**
     * 解析hichain相关数据
     *
     * @param data 指令内容
     * @return 对象
     */
    public static HiChainInfo resolveHiChainData(byte[] data) {
        // This object is returned even when parsing fails, so callers get fields left at their
        // defaults: null data and zero numbers.
        HiChainInfo value = new HiChainInfo();
        List<TLV> tlvList = resolveDataGetTlvList(data);
        if (tlvList == null) {
            return value;
        }
        int index;
        byte[] byteValue = null;
        for (TLV tlv : tlvList) {
            index = CommonUtil.parseIntByRadix(tlv.getTag());
            switch (index) {
                case 0x01:
                    // If the tag-1 value fails hex parsing, byteValue stays null or keeps the
                    // bytes of an earlier tag 1, and that value is still stored.
                    try {
                        byteValue = HEXUtils.hexToBytes(tlv.getValue());
                    } catch (NumberFormatException e) {
                        LogUtils.info(TAG, "tlv.getValue() NumberFormatException");
                    }
                    value.setHiChainData(byteValue);
                    break;
                case 0x02:
                    value.setHiChain3Type(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                case 0x03:
                    value.setRequestId(CommonUtil.parseLongByRadix(tlv.getValue()));
                    break;
                case 0x04:
                    value.setAuthFinishFlag(CommonUtil.parseIntByRadix(tlv.getValue()));
                    break;
                default:
                    LogUtils.info(TAG, "resolveHiChainData default");
                    break;
            }
        }
        return value;
    }

    /**
     * 解析TLV数据的公共部分
     *
     * @param data 数据总内容
     * @return TLV列表
     */
    public static List<TLV> resolveDataGetTlvList(byte[] data) {
        if (data == null) {
            LogUtils.info(TAG, "resolveDataGetTlvFather parameter is not correct.");
            return null;
        }
        // Null comes back for null input, fewer than two bytes, or a TLV parse error. Every
        // resolve method treats null as an unparseable frame.
        String dataStrInfo = HEXUtils.byteToHex(data);
        // 数据开头的服务ID和命令ID占4个字符
        if (dataStrInfo == null || dataStrInfo.length() < 4) {
            LogUtils.info(TAG, "dataStrInfo is null");
            return null;
        }
        dataStrInfo = dataStrInfo.substring(4);
        TLVUtils tlvUtils = new TLVUtils();
        TLVFather tlvFather = null;
        try {
            // Any exception from the TLV builder is logged and turned into a null result instead
            // of being thrown.
            tlvFather = TLVUtils.builderTlvList(dataStrInfo);
        } catch (Exception e) {
            LogUtils.info(TAG, "resolve tlv exception");
        }
        if (tlvFather != null) {
            return tlvFather.tlvs;
        } else {
            return null;
        }
    }

    public static void setPin(String value) {
        mPin = value;
    }

    public static String getPin() {
        return mPin;
    }

    /**
     * 十六进制字符串转字节数组，忽略空格
     *
     * @param hex 十六进制字符串
     * @return 字节数组，输入为null时返回null
     */
    public static byte[] hexToBytes(String hex) {
        // Spaces are stripped first. An odd trailing character is dropped because the byte count
        // rounds down: "0A 1" becomes "0A1" and yields the single byte 0x0A. A pair that is not
        // hex is logged and leaves 0 at that position.
        if (hex == null) {
            return null;
        }
        String hexString = hex.replace(" ", "");
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int start = i * 2;
            try {
                result[i] = (byte) Integer.parseInt(hexString.substring(start, start + 2), 16);
            } catch (NumberFormatException e) {
                LogUtils.error(TAG, "hexToBytes NumberFormatException");
            }
        }
        return result;
    }

    public static BTDeviceCommand transferHiChainDataToDevice(byte[] data) {

        // data must not be null, because its length is read first to build the length field.
        byte[] dataLength = HEXUtils.hexToBytes(HEXUtils.getTotalLengthHex(data.length));
        byte[] serviceId_and_command_id_byte = HEXUtils.hexToBytes(HEXUtils.intToHex(1) + HEXUtils.intToHex(40) + HEXUtils.intToHex(1));// 服务id和命令id
        // The frame is laid out as service id 1, command id 40 and tag 1, then the length field,
        // then data, copied in that order.
        byte[] byteValue = new byte[serviceId_and_command_id_byte.length + dataLength.length + data.length];
        System.arraycopy(serviceId_and_command_id_byte, 0, byteValue, 0, serviceId_and_command_id_byte.length);
        System.arraycopy(dataLength, 0, byteValue, serviceId_and_command_id_byte.length, dataLength.length);
        System.arraycopy(data, 0, byteValue, serviceId_and_command_id_byte.length + dataLength.length, data.length);
        BTDeviceCommand hiChainData = new BTDeviceCommand();
        hiChainData.setDataLen(byteValue.length);
        hiChainData.setDataContent(byteValue);
        hiChainData.setServiceID(1);
        hiChainData.setCommandID(40);
        return hiChainData;
    }

    /***
     * 发送5.1.51指令，告诉设备手机支持的建链类型，并且发送手机的udid，和手机名称。
     * @param authenticateType 支持的建链类型
     * @param deviceInfo 设备信息
     * @param context 上下文
     * @return BTDeviceCommand对象
     */
    public BTDeviceCommand noticeDeviceAuthenticateType(int authenticateType, DeviceInfo deviceInfo, Context context) {
        LogUtils.info(TAG, "发送5.1.51指令");
        String serviceId = HEXUtils.intToHex(1);
        String commandId = HEXUtils.intToHex(51);
        String supportAuthenticateType = HEXUtils.intToHex(authenticateType);
        // The length field counts bytes, hence half the hex length. Each TLV below is built the
        // same way: tag, then length, then value.
        String supportAuthenticateTypeFiled = HEXUtils.getTotalLengthHex(supportAuthenticateType.length() / 2);
        supportAuthenticateType = HEXUtils.intToHex(1) + supportAuthenticateTypeFiled + supportAuthenticateType;
        byte[] supportAuthenticateTypeArray = hexToBytes(supportAuthenticateType);
        // Tag 2 with length 1 carries 01 when no linked-device flag is stored for this device, and
        // 02 when one is.
        String data = HEXUtils.intToHex(2) + HEXUtils.intToHex(1);
        if (!HiChainLiteCommandUtil.isLinkDevicesFlagFromStorage(deviceInfo.getDeviceIdentify(), context)) {
            data = data + "01";
        } else {
            data = data + "02";
        }
        byte[] linkDevicesArray = hexToBytes(data);
        // Tag 3 always carries a one-byte value of 1.
        String registerApp = HEXUtils.intToHex(3) + HEXUtils.intToHex(1) + HEXUtils.intToHex(1);
        byte[] registerAppArray = hexToBytes(registerApp);
        int emuiVersionCode = CommonUtil.getEmuiVersionCodeExImpl();
        String emuiVersion = HEXUtils.intToHex(4);
        String emuiVersionCodeCmd = HEXUtils.intToHex(emuiVersionCode);
        String emuiVersionCodeCmdLen = HEXUtils.getTotalLengthHex(HEXUtils.intToHex(emuiVersionCode).length() / 2);
        emuiVersion = emuiVersion + emuiVersionCodeCmdLen + emuiVersionCodeCmd;
        byte[] emuiVersionArray = hexToBytes(emuiVersion);
        // The udid is stored in HiChain3Constants and also sent as tag 5.
        String phoneUdid = CommonUtil.getPhoneUdid(SensorApplication.getContext());
        LogUtils.info(TAG, "phoneUdid: " + phoneUdid);
        HiChain3Constants.setPhoneUdid(phoneUdid);
        String udid = HEXUtils.intToHex(5);
        String udidHex = HEXUtils.stringToHex(phoneUdid);
        String udidLen = HEXUtils.getTotalLengthHex(udidHex.length() / 2);
        udid = udid + udidLen + udidHex;
        byte[] udidArray = hexToBytes(udid);
        LogUtils.info(TAG, "phoneMac: " + "0A:1B:2C:3D:4E:5F");
        String phoneMac = "0A:1B:2C:3D:4E:5F";
        // Tag 6 carries the fixed MAC string above, converted with stringToHex; it is not read
        // from the hardware.
        String macHex = HEXUtils.intToHex(6);
        String macHexString = HEXUtils.stringToHex(phoneMac);
        String macLen = HEXUtils.getTotalLengthHex(macHexString.length() / 2);
        macHex = macHex + macLen + macHexString;
        byte[] macArray = hexToBytes(macHex);
        // Tag 7 holds the Bluetooth adapter name, read by reflection with a public-API fallback.
        String phoneModel = getBluetoothModelSdk23(BluetoothAdapter.getDefaultAdapter());
        LogUtils.info(TAG, "phoneModel: " + phoneModel);
        String modelHex = HEXUtils.intToHex(7);
        String modelHexString = HEXUtils.stringToHex(phoneModel);
        String modelLen = HEXUtils.getTotalLengthHex(modelHexString.length() / 2);
        modelHex = modelHex + modelLen + modelHexString;
        byte[] modelArray = hexToBytes(modelHex);
        byte[] phoneUdidArray = null;
        String phoneUdidField = CommonUtil.getPhoneUdid();
        // Tag 31 is added only when the udid is non-empty and the stored clear_udid flag is false.
        boolean tag8Flag = !phoneUdidField.isEmpty() && !getClearFlag();
        if (tag8Flag) {
            StringBuffer sb = new StringBuffer();
            sb.append(HEXUtils.stringToHex(phoneUdidField));
            // Pads with leading zeros to at least 8 hex characters. A 4-character value becomes
            // "0000" plus the value and is sent as 4 bytes.
            while (sb.length() < 8) {
                sb.insert(0, "0");
            }
            String hexLen = HEXUtils.getTotalLengthHex(sb.length() / 2);
            phoneUdidField = HEXUtils.intToHex(31) + hexLen + sb;
            phoneUdidArray = hexToBytes(phoneUdidField);
        }
        // The 2 covers the service id byte and command id byte written first. The optional tag 31
        // is counted only when it was built, so the buffer is filled exactly.
        int buffLenght = 2 + supportAuthenticateTypeArray.length + linkDevicesArray.length + registerAppArray.length + emuiVersionArray.length + udidArray.length + macArray.length + modelArray.length;
        if (phoneUdidArray != null) {
            buffLenght += phoneUdidArray.length;
        }
        ByteBuffer mBuffer = ByteBuffer.allocate(buffLenght);
        // Only the first byte of each id is written, which matches the 2 counted above.
        mBuffer.put(HEXUtils.hexToBytes(serviceId)[0]);
        mBuffer.put(HEXUtils.hexToBytes(commandId)[0]);
        mBuffer.put(supportAuthenticateTypeArray);
        mBuffer.put(linkDevicesArray);
        mBuffer.put(registerAppArray);
        mBuffer.put(emuiVersionArray);
        mBuffer.put(udidArray);
        mBuffer.put(macArray);
        mBuffer.put(modelArray);
        if (phoneUdidArray != null) {
            mBuffer.put(phoneUdidArray);
        }
        BTDeviceCommand btDeviceCommand = new BTDeviceCommand();
        btDeviceCommand.setDataLen(mBuffer.array().length);
        btDeviceCommand.setDataContent(mBuffer.array());
        btDeviceCommand.setServiceID(1);
        btDeviceCommand.setCommandID(51);
        return btDeviceCommand;
    }

    private boolean getClearFlag() {
        Context context = SensorApplication.getContext();
        // Reads clear_udid from a private preferences file. An absent entry means false, so tag 31
        // is sent by default.
        SharedPreferences sharedPreferences = context.getSharedPreferences("btsdk_sharedpreferences_name1", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("clear_udid", false);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static String getBluetoothModelSdk23(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter == null) {
            return null;
        }
        // Reads the adapter's private mService field and calls getName on it through the
        // IBluetooth interface. Any failure falls back to the public getName, and a null adapter
        // yields null.
        Class<?> bluetoothAdapterClazz = bluetoothAdapter.getClass();
        try {
            Class<?> iBluetoothClazz = Class.forName("android.bluetooth.IBluetooth");
            Field bluetoothServiceField = bluetoothAdapterClazz.getDeclaredField("mService");
            bluetoothServiceField.setAccessible(true);
            Method getAddressMethod = iBluetoothClazz.getMethod("getName");
            getAddressMethod.setAccessible(true);
            return (String) getAddressMethod.invoke(bluetoothServiceField.get(bluetoothAdapter));
        } catch (Exception e) {
            LogUtils.info(TAG, "Call BluetoothName by reflection failed. " + e);
            return bluetoothAdapter.getName();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static String getBluetoothAddressSdk23(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter == null) {
            return null;
        }
        // Follows the same reflective path as getBluetoothModelSdk23 but calls getAddress, with
        // the public getAddress as the fallback.
        Class<?> bluetoothAdapterClazz = bluetoothAdapter.getClass();
        try {
            Class<?> iBluetoothClazz = Class.forName("android.bluetooth.IBluetooth");
            Field bluetoothServiceField = bluetoothAdapterClazz.getDeclaredField("mService");
            bluetoothServiceField.setAccessible(true);
            Method getAddressMethod = iBluetoothClazz.getMethod("getAddress");
            getAddressMethod.setAccessible(true);
            return (String) getAddressMethod.invoke(bluetoothServiceField.get(bluetoothAdapter));
        } catch (Exception e) {
            LogUtils.info(TAG, "Call BluetoothAddress by reflection failed.");
            return bluetoothAdapter.getAddress();
        }
    }

    /**
     * Get phone MAC address.
     *
     * @param context Context
     * @return Mac address
     */
    private String getMac(Context context) {
        String mac = "02:00:00:00:00:00";
        // Keeps the fixed default unless the SDK is newer than N and getMacAddress returns text.
        // In that case getMacAddress runs twice.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && !TextUtils.isEmpty(getMacAddress())) {
            mac = getMacAddress();
        }
        return mac;
    }

    private String getLocalMacAddressFromWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * Get the mac address of local phone.
     *
     * @return mac string
     */
    private String getMacAddress() {
        String strMacAddr = null;
        try {
            InetAddress ip = getLocalInetAddress();
            // Only SocketException is caught. The hardware address formatted below belongs to the
            // interface that owns the chosen local address.
            byte[] b = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                // Masking with 0xFF maps a negative byte into 0-255. A one-digit result gets a
                // leading "0" by string concatenation: byte 0x0A gives "a", then "0a", and "0A"
                // after upper-casing.
                String str = Integer.toHexString(b[i] & 0xFF);
                buffer.append(str.length() == 1 ? 0 + str : str);
            }
            strMacAddr = buffer.toString().toUpperCase();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return strMacAddr;
    }

    private InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> enNetI =
                    NetworkInterface.getNetworkInterfaces();
            // Picks the first address that is not loopback and has no colon in its text form. Each
            // rejected candidate resets ip to null, so the outer loop stops only on a match, and
            // null is returned if no address matches.
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddress = netI
                        .getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    ip = enumIpAddress.nextElement();
                    if (!ip.isLoopbackAddress()
                            && ip.getHostAddress().indexOf(":") == -1) {
                        break;
                    } else {
                        ip = null;
                    }
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    private boolean isIconnectInstalled() {
        return BTHandshakeManager.checkIsIConnectAPPInstalled()
                && BTHandshakeManager.checkIsIConnectActionExist();
    }

}
