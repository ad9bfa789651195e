package info.telvavo.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a device tells of itself in its VERSION reply: product id, hardware and firmware versions.
 */
public final class PLUXDevice implements Parcelable {

    public static final Parcelable.Creator<PLUXDevice> CREATOR = new Parcelable.Creator<PLUXDevice>() {
        @Override
        public PLUXDevice createFromParcel(Parcel parcel) {
            return new PLUXDevice(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public PLUXDevice[] newArray(int size) {
            return new PLUXDevice[size];
        }
    };

    public final int productIdentifier;
    public final int hardwareVersion;
    public final int firmwareVersion;
    /**
     * The model's name, from the product id.
     */
    public final String productName;

    public PLUXDevice(int productIdentifier, int hardwareVersion, int firmwareVersion) {
        this.productIdentifier = productIdentifier;
        this.hardwareVersion = hardwareVersion;
        this.firmwareVersion = firmwareVersion;
        status.DeviceModel model = status.DeviceModel.Companion.findModel(productIdentifier);
        this.productName = model == null ? "UNKNOWN" : model.name();
    }

    public String getDescription() {
        return "PLUXDevice{productIdentifier=" + productIdentifier + ", hardwareVersion=" + hardwareVersion
                + ", firmwareVersion=" + firmwareVersion + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productIdentifier);
        dest.writeInt(hardwareVersion);
        dest.writeInt(firmwareVersion);
    }
}
