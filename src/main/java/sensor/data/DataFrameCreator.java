/*
 * Builds DataFrame objects in two ways: decodeFrame parses a raw byte frame, and the Parcelable
 * creator methods restore frames from a parcel.
 */
package sensor.data;

import app.decode.ByteUtils;
import java.util.Arrays;
import plux.bioplux.FrameDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import info.telvavo.api.PLUXException;

import status.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

public final class DataFrameCreator implements Parcelable.Creator {

    /**
     * Indexes up to 13 are read, so shorter arrays fail; any exception while parsing, including a
     * null array, is reported as a PLUXException with ERROR_DECODE_INVALID_DATA.
     */
    public static DataFrame decodeFrame(String identifier, byte[] data) throws PLUXException {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        DataFrame frame = new DataFrame(identifier);

        try {
            // For a 15-byte frame, bytes 0 to 13 are checksummed and compared with byte 14.
            int lastIndex = data.length -1;
            // the last byte must match the checksum of the bytes before it
            if (data[lastIndex] == FrameDecoder.checksum(Arrays.copyOfRange(data, 0, lastIndex))) {
                // Bytes 2 to 5 form the timestamp, and each two-byte value passes its higher index
                // first, so analog comes from bytes 7 then 6.
                frame.timestamp = ByteUtils.readUnsignedInt(data[2], data[3], data[4], data[5]);
                frame.analog = ByteUtils.readUnsignedShort(data[7], data[6]);
                frame.accX = ByteUtils.readUnsignedShort(data[9], data[8]);
                frame.accY = ByteUtils.readUnsignedShort(data[11], data[10]);
                frame.accZ = ByteUtils.readUnsignedShort(data[13], data[12]);
            } else {
                // A checksum mismatch is not an error: the frame is returned with timestamp -1 and
                // zero readings.
                frame.timestamp = -1;
            }

            return frame;
        } catch (Exception e) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new DataFrame(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new DataFrame[i];
    }
}
