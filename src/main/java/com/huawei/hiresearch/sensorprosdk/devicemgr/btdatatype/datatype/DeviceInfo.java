/*
 * Parcelable description of one Bluetooth device: name, identifier, protocol, product type, active
 * and connect states, Bluetooth type, UUID, model, soft version and a return code. writeToParcel
 * and CREATOR.createFromParcel move nine of these fields in one fixed order. The soft version and
 * return code are not written, so a parcelled copy gets "" and 0 for them. Most accessors pass
 * values through ResultUtils.commonFunc; the model and return code are stored and returned
 * directly, and the soft version setter stores its value directly.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

public class DeviceInfo implements Parcelable {

    private static final String TAG = "DeviceInfo";
    /**
     * Defaults: states start at 0, Bluetooth type, protocol and product type at -1, and strings
     * are empty except deviceModel, which starts null. The product type's -1 matches the unknown
     * code in ProductType.
     */
    private int deviceActiveState = 0;
    private int deviceBTType = -1;
    private int deviceConnectState = 0;
    private String deviceIdentify = "";
    private String deviceModel;
    private String deviceName = "";
    private int deviceProtocol = -1;
    private String deviceSoftVersion = "";
    private int productType = -1;
    private int returnCode;
    private String UUID = "";
    /**
     * Rebuilds an instance by reading in exactly the order writeToParcel uses: name, identify,
     * protocol, product type, active state, connect state, Bluetooth type, UUID, model. Changing
     * either side alone shifts every later field.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            String identify = parcel.readString();
            int protocol = parcel.readInt();
            int type = parcel.readInt();
            int activeState = parcel.readInt();
            int connectState = parcel.readInt();
            int btType = parcel.readInt();
            String uuid = parcel.readString();
            String model = parcel.readString();
            // Values go through the setters, so each receives the same setter handling as in
            // normal use.
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setDeviceName(name);
            deviceInfo.setDeviceIdentify(identify);
            deviceInfo.setDeviceProtocol(protocol);
            deviceInfo.setProductType(type);
            deviceInfo.setDeviceActiveState(activeState);
            deviceInfo.setDeviceConnectState(connectState);
            deviceInfo.setDeviceBTType(btType);
            deviceInfo.setUUID(uuid);
            deviceInfo.setDeviceModel(model);
            return deviceInfo;
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written fields.
        return 0;
    }

    public int getDeviceActiveState() {
        return ResultUtils.commonFunc(deviceActiveState);
    }

    public int getDeviceBTType() {
        return ResultUtils.commonFunc(deviceBTType);
    }

    public int getDeviceConnectState() {
        return ResultUtils.commonFunc(deviceConnectState);
    }

    public String getDeviceIdentify() {
        return ResultUtils.commonFunc(deviceIdentify);
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return ResultUtils.commonFunc(deviceName);
    }

    public int getDeviceProtocol() {
        return ResultUtils.commonFunc(deviceProtocol);
    }

    public String getDeviceSoftVersion() {
        return ResultUtils.commonFunc(deviceSoftVersion);
    }

    public int getProductType() {
        return ResultUtils.commonFunc(productType);
    }

    /**
     * Not parcelled, so a copy rebuilt from a Parcel always reads 0 here.
     */
    public int getReturnCode() {
        return returnCode;
    }

    public String getUUID() {
        return ResultUtils.commonFunc(UUID);
    }

    public void setDeviceActiveState(int deviceActiveState) {
        this.deviceActiveState = ResultUtils.commonFunc(deviceActiveState);
    }

    public void setDeviceBTType(int deviceBTType) {
        this.deviceBTType = ResultUtils.commonFunc(deviceBTType);
    }

    public void setDeviceConnectState(int deviceConnectState) {
        this.deviceConnectState = ResultUtils.commonFunc(deviceConnectState);
    }

    public void setDeviceIdentify(String deviceIdentify) {
        this.deviceIdentify = ResultUtils.commonFunc(deviceIdentify);
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = ResultUtils.commonFunc(deviceName);
    }

    public void setDeviceProtocol(int deviceProtocol) {
        this.deviceProtocol = ResultUtils.commonFunc(deviceProtocol);
    }

    /**
     * Stores the value directly, unlike the other String setters, and this field is never
     * parcelled.
     */
    public void setDeviceSoftVersion(String deviceSoftVersion) {
        this.deviceSoftVersion = deviceSoftVersion;
    }

    public void setProductType(int productType) {
        this.productType = ResultUtils.commonFunc(productType);
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setUUID(String uuid) {
        UUID = ResultUtils.commonFunc(uuid);
    }

    @Override
    public String toString() {
        // Omits identify, UUID, protocol, Bluetooth type and active state, and reads the fields
        // directly rather than through the getters.
        return "[deviceName= " + deviceName + ",deviceSoftVersion= " + deviceSoftVersion + ",productType= " + productType + ",deviceModel= " + deviceModel + ",deviceConnectState= " + deviceConnectState + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(deviceName);
        parcel.writeString(deviceIdentify);
        parcel.writeInt(deviceProtocol);
        parcel.writeInt(productType);
        parcel.writeInt(deviceActiveState);
        parcel.writeInt(deviceConnectState);
        parcel.writeInt(deviceBTType);
        parcel.writeString(UUID);
        parcel.writeString(deviceModel);
    }
}
