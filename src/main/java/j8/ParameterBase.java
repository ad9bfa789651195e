/*
 * Carries the device identifier, the component and parameter a request targets, and the raw value
 * bytes, and moves them across Android parcels. writeToParcel and CREATOR must keep one field
 * order (identifier, componentId, parameterId, data), or every field read after the first mismatch
 * is wrong.
 */
package j8;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parameter of a device component, as read or written.
 */
public class ParameterBase implements Parcelable {
    public static final Parcelable.Creator<ParameterBase> CREATOR = new Parcelable.Creator<ParameterBase>() {
        @Override
        public ParameterBase createFromParcel(Parcel parcel) {
            // A plain ParameterBase is always built here, whichever subclass wrote the parcel, and
            // the success flag of NonSensorReply is not part of the parcel.
            ParameterBase value = new ParameterBase();
            value.identifier = parcel.readString();
            value.componentId = parcel.readInt();
            value.parameterId = parcel.readInt();
            // Pairs with writeByteArray, which also records a null array, so a null data field
            // comes back as null.
            value.data = parcel.createByteArray();
            return value;
        }

        @Override
        public ParameterBase[] newArray(int size) {
            return new ParameterBase[size];
        }
    };

    public String identifier;
    public int componentId;
    public int parameterId;
    public byte[] data;

    /**
     * Leaves every field at its default; CREATOR and ParameterReply fill them afterwards.
     */
    public ParameterBase() {
    }

    public ParameterBase(String identifier, int componentId, int parameterId) {
        this.identifier = identifier;
        this.componentId = componentId;
        this.parameterId = parameterId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeInt(componentId);
        dest.writeInt(parameterId);
        dest.writeByteArray(data);
    }
}
