package app.parcel;

import app.util.AppHelpers;
import encoding.Operation;

/**
 * Class loading registers tags 1 and 2 on EncodeTarget. perform never completes normally.
 */
public final class ClassRegistryA implements Operation {
    public static final ClassRegistryA INSTANCE = new ClassRegistryA();

    static {
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(1, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(2, NumberEncoding.DEFAULT)));
    }

    @Override // encoding.Operation
    public final void perform(Object proceed, Object throwable) {
        throw AppHelpers.createCastException(proceed);
    }
}
