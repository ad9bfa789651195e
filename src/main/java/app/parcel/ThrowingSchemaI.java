package app.parcel;

import app.util.AppHelpers;
import schema.Operation;

/**
 * An operation that never applies: every call to apply throws a cast exception built from the
 * value.
 */
public final class ThrowingSchemaI implements Operation {
    public static final ThrowingSchemaI INSTANCE = new ThrowingSchemaI();

    // Tags 1 to 4 with the default mode; the results are not kept.
    static {
        // Each map is built and dropped, so this block only has an effect through whatever these
        // helpers do when called.
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(1, SchemaMode.DEFAULT)));
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(2, SchemaMode.DEFAULT)));
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(3, SchemaMode.DEFAULT)));
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(4, SchemaMode.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
