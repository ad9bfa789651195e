/*
 * Reasons a device gives in a DISCONNECT event, as a parcelable enum. Device codes map in through
 * fromCode, while parcels carry the ordinal, so renumbering codes and reordering constants affect
 * different paths.
 */
package protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a device reports DISCONNECT: the code in its event packet.
 */
public enum DeviceStatus implements Parcelable {
    UNKNOWN(0),
    LOW_BATTERY(1),
    TURNED_OFF(2),
    TIMEOUT(3);

    public static final StatusCreator CREATOR = new StatusCreator();

    public final byte code;

    DeviceStatus(int code) {
        this.code = (byte) code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not the device code; createFromParcel indexes values() with it.
        dest.writeInt(ordinal());
    }

    /**
     * Reads statuses from parcels and from device codes.
     */
    public static final class StatusCreator implements Parcelable.Creator<DeviceStatus> {
        public DeviceStatus fromCode(byte code) {
            for (DeviceStatus status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
            // A code that matches nothing yields UNKNOWN rather than null, unlike
            // ConnectionMode.fromCode.
            return UNKNOWN;
        }

        @Override
        public DeviceStatus createFromParcel(Parcel parcel) {
            // An int outside 0..3 throws ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()];
        }

        @Override
        public DeviceStatus[] newArray(int size) {
            return new DeviceStatus[size];
        }
    }
}
