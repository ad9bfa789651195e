package app.parcel;

import app.util.AppHelpers;
import schema.Operation;

/**
 * An operation that never applies: apply always throws a cast exception for the given value.
 */
public final class ThrowingSchemaD implements Operation {
    public static final ThrowingSchemaD INSTANCE = new ThrowingSchemaD();

    // Tags 1 to 3 with the default mode; the results are not kept.
    static {
        // The maps built here are not stored anywhere.
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(1, SchemaMode.DEFAULT)));
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(2, SchemaMode.DEFAULT)));
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(3, SchemaMode.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
