package sensor.data;

import android.os.Parcel;
import android.os.Parcelable;

import runtime.Assertions;

public final class IdentifierCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Assertions.checkNotNullParameter(parcel, "parcel");
        Identifier identifier = new Identifier();
        // Unlike most creators here, a null string stays null.
        identifier.value = parcel.readString();
        return identifier;
    }

    @Override
    public Object[] newArray(int i) {
        return new Identifier[i];
    }
}
