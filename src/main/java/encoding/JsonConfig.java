/*
 * Holds the JSON encoder registries: object encoders, which write a value as a JSON object, and
 * value encoders, which write a bare JSON value. The constructor seeds String, Boolean and Date as
 * value encoders, and registerEncoder moves a class into the object map; each of these calls
 * leaves a class in only one of the two maps.
 */
package encoding;

import java.util.Date;
import java.util.HashMap;

public final class JsonConfig implements EncoderConfig {
    public static final EntryEncoder throwingEncoder = new EntryEncoder(0);
    public static final PrimitiveValueEncoder stringEncoder = new PrimitiveValueEncoder(0);
    public static final PrimitiveValueEncoder booleanEncoder = new PrimitiveValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final EntryEncoder fallbackEncoder = throwingEncoder;
    public boolean serializeNulls = false;

    public JsonConfig() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, Operation encoder) {
        objectEncoders.put(cls, encoder);
        valueEncoders.remove(cls);
        return this;
    }
}
