/*
 * Immutable, parcelable analog source setting made of a port, resolution, channel mask and
 * frequency divisor; SourceCreator restores it through the Parcel constructor.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Analog source configuration: port, resolution, channel mask and frequency divisor.
 */
public final class AnalogSource implements Parcelable {

    public static final SourceCreator CREATOR = new SourceCreator();
    public final int port;
    public final int resolution;
    /**
     * This is a signed byte, so toString shows the mask 0x80 as -128.
     */
    public final byte channelMask;
    public final int freqDivisor;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "Source{port=" + this.port + ", nBits=" + this.resolution + ", channelMask=" + this.channelMask + ", freqDivisor=" + this.freqDivisor + '}';
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.port);
        dest.writeInt(this.resolution);
        dest.writeByte(this.channelMask);
        dest.writeInt(this.freqDivisor);
    }

    /**
     * Creates a new instance.
     */
    public AnalogSource(byte channelMask, int port, int resolution, int freqDivisor) {
        this.port = port;
        this.resolution = resolution;
        this.channelMask = channelMask;
        this.freqDivisor = freqDivisor;
    }

    /**
     * Reads port, resolution, channelMask, freqDivisor, the order writeToParcel writes; changing
     * one side requires changing the other.
     */
    public AnalogSource(Parcel parcel) {
        this.port = parcel.readInt();
        this.resolution = parcel.readInt();
        this.channelMask = parcel.readByte();
        this.freqDivisor = parcel.readInt();
    }

}
