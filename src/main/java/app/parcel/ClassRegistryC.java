package app.parcel;

import app.util.AppHelpers;
import encoding.Operation;

/**
 * Class loading registers tags 1 to 3 on EncodeTarget. perform never returns normally.
 */
public final class ClassRegistryC implements Operation {
    public static final ClassRegistryC INSTANCE = new ClassRegistryC();

    static {
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(1, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(2, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(3, NumberEncoding.DEFAULT)));
    }

    @Override // encoding.Operation
    public final void perform(Object proceed, Object throwable) {
        throw AppHelpers.createCastException(proceed);
    }
}
