/*
 * Parcelable string pair whose constructors defer to StringPairBase, either reading from a Parcel
 * or taking two values. CREATOR is a SwitchingCreator built with 28.
 */
package device.parcel;

import pairs.StringPairBase;
import app.push2.SwitchingCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends StringPairBase {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new SwitchingCreator(28);

    public ParcelableStringPair(Parcel source) {
        super(source);
    }

    public ParcelableStringPair(String first, String second) {
        super(first, second);
    }
}
