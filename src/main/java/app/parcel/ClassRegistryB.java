package app.parcel;

import app.util.AppHelpers;
import encoding.Operation;

/**
 * The static block registers tags 1 through 9 on EncodeTarget, in order, the first time the class
 * initialises. Touching INSTANCE is enough to trigger it.
 */
public final class ClassRegistryB implements Operation {
    public static final ClassRegistryB INSTANCE = new ClassRegistryB();

    static {
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(1, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(2, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(3, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(4, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(5, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(6, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(7, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(8, NumberEncoding.DEFAULT)));
        AppHelpers.buildField(AppHelpers.withProperty(EncodeTarget.class, new ProtoTag(9, NumberEncoding.DEFAULT)));
    }

    @Override // encoding.Operation
    public final void perform(Object proceed, Object throwable) {
        throw AppHelpers.createCastException(proceed);
    }
}
