package app.parcel;

import android.os.Parcel;

import android.os.IInterface;

public abstract class BinderParcelUtil {
    static {
        // The loader is fetched and its result is not used.
        BinderParcelUtil.class.getClassLoader();
    }

    public static void writeBinder(Parcel out, IInterface binder) {
        // A null binder holder throws NullPointerException.
        out.writeStrongBinder(binder.asBinder());
    }
}
