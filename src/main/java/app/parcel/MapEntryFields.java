package app.parcel;

import app.encoding.FieldDescriptor;

import java.util.Collections;

/**
 * The two fields of an encoded map entry: key (tag 1) and value (tag 2).
 */
public final class MapEntryFields {
    public static final FieldDescriptor KEY = new FieldDescriptor("key",
            Collections.singletonMap(EncodeTarget.class, new ResultHandle(1, NumberEncoding.DEFAULT)));
    public static final FieldDescriptor VALUE = new FieldDescriptor("value",
            Collections.singletonMap(EncodeTarget.class, new ResultHandle(2, NumberEncoding.DEFAULT)));
}
