/*
 * Builds MacAddress values: fromBytes turns raw bytes into colon-separated hex text, and the
 * creator methods restore them from a parcel.
 */
package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import info.telvavo.api.PLUXException;

import java.util.Arrays;

import status.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

public final class MacAddressCreator implements Parcelable.Creator {

    /**
     * Any failure, such as a null array, becomes a PLUXException with ERROR_DECODE_INVALID_DATA,
     * and an empty array yields an empty address.
     */
    public static MacAddress fromBytes(byte[] info) throws PLUXException {
        try {
            StringBuilder builder = new StringBuilder("");
            int length = info.length;
            int index = 0;
            int position = 0;

            while (index < length) {
                byte value = info[index];
                String separator;
                // Only the first byte gets no separator, so every later byte is prefixed with a
                // colon.
                if (position == 0) {
                    separator = "";
                } else {
                    separator = ":";
                }

                int next = position + 1;
                builder.append(separator);
                // Each byte gives two uppercase hex digits, and Formatter treats a negative byte
                // as unsigned, so the bytes 0x0A and -1 give "0A:FF".
                String hex = String.format("%02X", Arrays.copyOf(new Object[]{value}, 0x1));
                builder.append(hex);
                index++;
                position = next;
            }

            String address = builder.toString();
            Intrinsics.checkNotNullExpressionValue(address, "identifier.toString()");
            return new MacAddress(address);
        } catch (Exception e) {
            throw new PLUXException(ErrorCode.ERROR_DECODE_INVALID_DATA);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new MacAddress(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new MacAddress[i];
    }
}
