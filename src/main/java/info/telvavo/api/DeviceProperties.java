package info.telvavo.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.device.DevicePropertiesCreator;

/**
 * The properties of a connected device, gathered by the VERSION, DESCRIPTION, GET_UID and
 * GET_SD_SIZE replies and broadcast when complete.
 */
public final class DeviceProperties implements Parcelable {

    public static final DevicePropertiesCreator CREATOR = new DevicePropertiesCreator();

    public int productID = -1;
    public int fwVersion = -1;
    private int hwVersion = -1;
    private String path;
    private String description;
    private String uid;
    private long memorySize;

    public DeviceProperties() {
    }

    public DeviceProperties(Parcel parcel) {
        productID = parcel.readInt();
        fwVersion = parcel.readInt();
        hwVersion = parcel.readInt();
        path = parcel.readString();
        description = parcel.readString();
        uid = parcel.readString();
        memorySize = parcel.readLong();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setHwVersion(int hwVersion) {
        this.hwVersion = hwVersion;
    }

    public int getHwVersion() {
        return hwVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public long getMemorySize() {
        return memorySize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productID);
        dest.writeInt(fwVersion);
        dest.writeInt(hwVersion);
        dest.writeString(path);
        dest.writeString(description);
        dest.writeString(uid);
        dest.writeLong(memorySize);
    }
}
