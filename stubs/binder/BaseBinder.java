package binder;

import android.os.Binder;

/**
 * Stand-in for the Play services AIDL service base, which no registry serves: a Binder with the
 * interface descriptor and flags its subclass gives.
 */
public abstract class BaseBinder extends Binder {
    public final String descriptor;
    public final int flags;

    protected BaseBinder(String descriptor, int flags) {
        this.descriptor = descriptor;
        this.flags = flags;
    }
}
