/*
 * Carries a wearable device's id, Bluetooth name, software version, product type and connection
 * state. It moves between processes as an Android Parcelable and maps to JSON keys through
 * fastjson names such as "mUuid". writeToParcel and the Parcel constructor must handle the five
 * fields in the same sequence, and CREATOR is how Android rebuilds instances. Equality looks only
 * at id and device name.
 */
package com.huawei.hiresearch.sensor.model.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 * Wear Device Info.
 */
public class WearDeviceInfo implements Parcelable {
    /**
     * 可穿戴设备的唯一编码
     */
    @JSONField(name = "mUuid")
    public String id;

    /**
     * 设备连接状态
     */
    @JSONField(name = "mDeviceConnectState")
    public int deviceConnectState;

    /**
     * 设备的蓝牙名称
     */
    @JSONField(name = "mDeviceName")
    public String deviceName;

    /**
     * 设备的软件版本号
     */
    @JSONField(name = "mSoftVersion")
    public String version;

    /**
     * 设备的产品类型
     */
    @JSONField(name = "mProductType")
    public int productType;

    /**
     * Android looks up this static CREATOR to rebuild objects; createFromParcel delegates to the
     * Parcel constructor, and newArray only sizes an array of nulls.
     */
    public static final Creator<WearDeviceInfo> CREATOR =
            new Creator<WearDeviceInfo>() {
                @Override
                public WearDeviceInfo createFromParcel(Parcel parcel) {
                    return new WearDeviceInfo(parcel);
                }

                @Override
                public WearDeviceInfo[] newArray(int size) {
                    return new WearDeviceInfo[size];
                }
            };

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, deviceName, version, productType and then deviceConnectState, and the Parcel
     * constructor reads in exactly this order. Reordering or adding a field here needs the same
     * change there, or values shift into the wrong fields. A null parcel writes nothing.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            return;
        }
        parcel.writeString(id);
        parcel.writeString(deviceName);
        parcel.writeString(version);
        parcel.writeInt(productType);
        parcel.writeInt(deviceConnectState);
    }

    public WearDeviceInfo(String id, String deviceName, String version, int productType,
        int deviceConnectState) {
        this.id = id;
        this.deviceConnectState = deviceConnectState;
        this.deviceName = deviceName;
        this.version = version;
        this.productType = productType;
    }

    public WearDeviceInfo() {

    }

    /**
     * Two devices are equal when both device name and id match, and Objects.equals treats two
     * nulls as a match. Version, product type and connection state are ignored, so the same device
     * in a different connection state still compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof WearDeviceInfo) {
            WearDeviceInfo deviceInfo = (WearDeviceInfo) obj;
            if (Objects.equals(deviceInfo.getDeviceName(), deviceName)
                    && Objects.equals(deviceInfo.getId(), id)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A null parcel leaves every field at its default, with null strings and zero ints.
     */
    public WearDeviceInfo(Parcel parcel) {
        if (parcel == null) {
            return;
        }
        this.id = parcel.readString();
        this.deviceName = parcel.readString();
        this.version = parcel.readString();
        this.productType = parcel.readInt();
        this.deviceConnectState = parcel.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getDeviceConnectState() {
        return deviceConnectState;
    }

    public void setDeviceConnectState(int deviceConnectState) {
        this.deviceConnectState = deviceConnectState;
    }
}
