/*
 * Abstract binder base that implements ServiceInterface, builds its BaseBinder with null and 0,
 * and exposes NO_FLAGS as 0.
 */
package app.parcel;

import binder.BaseBinder;

public abstract class PlatformViewBase extends BaseBinder implements ServiceInterface {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected PlatformViewBase() {
        super(null, 0);
    }
}
