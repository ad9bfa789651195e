package app.parcel;

import sun.misc.Unsafe;

public abstract class CompareAndSetLoop {
    /** Retries the compare-and-swap while the field still holds the expected value. */
    public static boolean casLoop(Unsafe unsafe, FutureState future, long offset, Object expected, Object update) {
        do {
            if (UnsafeAccess.compareAndSwapObject(unsafe, future, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(future, offset) == expected);
        return false;
    }
}
