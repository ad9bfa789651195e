package app.parcel;

import app.util.AppHelpers;
import schema.Operation;

/**
 * An operation that never applies: apply always throws a cast exception.
 */
public final class ThrowingSchemaF implements Operation {
    public static final ThrowingSchemaF INSTANCE = new ThrowingSchemaF();

    // Tag 1 with the default mode; the result is not kept.
    static {
        // The map built here is not stored anywhere.
        AppHelpers.mapOf(AppHelpers.makeUnmodifiable(SchemaTarget.class, new Entry(1, SchemaMode.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        throw AppHelpers.createCastException(value);
    }
}
