/*
 * Carries one device's identity, firmware version, connection and wear state, product type and a
 * return code, and moves it between Android components as a Parcelable. An instance is built
 * either from a BluetoothDevice, which fills only the name and address, or empty and then filled
 * through the setters. writeToParcel and CREATOR.createFromParcel form a pair that must write and
 * read the ten fields in the same order, because a Parcel holds values by position, not by name.
 * toString reports only the name, identifier and connection state.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.device;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备信息
 */
public class SensorProDeviceInfo implements Parcelable {

    private static final String TAG = "DeviceInfo";

    /**
     * Copies only the device name and hardware address; every other field keeps its default. A
     * null device throws NullPointerException at the first call.
     */
    public SensorProDeviceInfo(BluetoothDevice bluetoothDevice) {
        this.deviceName = bluetoothDevice.getName();
        this.deviceIdentify = bluetoothDevice.getAddress();
    }

    /**
     * Strings start empty and ints start at 0, so the connection state begins as DEVICE_UNKNOWN.
     * createFromParcel uses this constructor and then overwrites every field.
     */
    public SensorProDeviceInfo() {
    }

    /**
     * 设备名称
     */
    private String deviceName = "";

    /**
     * 设备唯一标识
     */
    private String deviceIdentify = "";

    /**
     * 固件版本
     */
    private String version = "";

    /**
     * 手表id
     */
    private String UUID = "";

    /**
     * 连接状态
     * 0 未知状态，1 连接中，2 已连接，3 已断开，4 连接失败，5 状态不可用，6 未连接穿戴app，7 两个设备同时连接
     */
    private int deviceConnectState = 0;

    /**
     * 设备类型
     */
    private int deviceItemType;

    /**
     * 佩戴位置， 0 默认值，1 佩戴， -1 未佩戴
     */
    private int wearType;

    /**
     * 产品类型， 7 ppg， 8 ecg
     */
    private int productType;

    /**
     * 型号
     */
    private String deviceModel = "";

    /**
     * 返回状态码
     */
    private int returnCode;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIdentify() {
        return deviceIdentify;
    }

    public int getDeviceConnectState() {
        return deviceConnectState;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceIdentify(String deviceIdentify) {
        this.deviceIdentify = deviceIdentify;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String uuid) {
        UUID = uuid;
    }

    /**
     * Accepts any int. The expected codes are the DeviceConnectState constants 0 to 7, and no
     * range check is made here.
     */
    public void setDeviceConnectState(int deviceConnectState) {
        this.deviceConnectState = deviceConnectState;
    }

    public int getDeviceItemType() {
        return deviceItemType;
    }

    public void setDeviceItemType(int deviceItemType) {
        this.deviceItemType = deviceItemType;
    }

    public int getWearType() {
        return wearType;
    }

    public void setWearType(int wearType) {
        this.wearType = wearType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /*------------------------ Parcelable ------------------------*/

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only content flag
        // Parcelable reports.
        return 0;
    }

    /**
     * The write order is name, identifier, version, connection state, item type, wear type,
     * product type, model, UUID, return code. UUID is written ninth even though it is declared
     * fourth. A new field must go at the same position here and in createFromParcel, or every
     * later read shifts onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceIdentify);
        dest.writeString(version);
        dest.writeInt(deviceConnectState);
        dest.writeInt(deviceItemType);
        dest.writeInt(wearType);
        dest.writeInt(productType);
        dest.writeString(deviceModel);
        dest.writeString(UUID);
        dest.writeInt(returnCode);
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * parcel.
     */
    public static final Creator<SensorProDeviceInfo> CREATOR = new Creator<SensorProDeviceInfo>() {
        @Override
        public SensorProDeviceInfo createFromParcel(Parcel source) {
            // Reads the fields into locals in exactly the write order. The setter calls below can
            // then run in any order, because every value has already been read.
            String deviceName = source.readString();
            String deviceIdentify = source.readString();
            String deviceVersion = source.readString();
            int deviceConnectState = source.readInt();
            int deviceItemType = source.readInt();
            int wearType = source.readInt();
            int productType = source.readInt();
            String deviceModel = source.readString();
            String uuid = source.readString();
            int returnCode = source.readInt();
            // A null string written by writeToParcel is read back as null, so such a field holds
            // null here rather than the empty default.
            SensorProDeviceInfo deviceInfo = new SensorProDeviceInfo();
            deviceInfo.setDeviceName(deviceName);
            deviceInfo.setDeviceIdentify(deviceIdentify);
            deviceInfo.setDeviceConnectState(deviceConnectState);
            deviceInfo.setDeviceItemType(deviceItemType);
            deviceInfo.setVersion(deviceVersion);
            deviceInfo.setWearType(wearType);
            deviceInfo.setProductType(productType);
            deviceInfo.setDeviceModel(deviceModel);
            deviceInfo.setUUID(uuid);
            deviceInfo.setReturnCode(returnCode);
            return deviceInfo;
        }

        @Override
        public SensorProDeviceInfo[] newArray(int size) {
            // Returns an array of the requested size with all slots null, as the Creator contract
            // requires.
            return new SensorProDeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        // The name and identifier are quoted, and the connection state is printed as its raw int
        // code.
        return "SensorProDeviceInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceIdentify='" + deviceIdentify + '\'' +
                ", deviceConnectState=" + deviceConnectState +
                '}';
    }
}
