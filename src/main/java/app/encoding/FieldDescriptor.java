package app.encoding;

import app.parcel.EncodeTarget;
import app.parcel.ResultHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A field of an encoded message: its name and its properties, keyed by annotation type (the field
 * tag under EncodeTarget).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Collects a field's properties; build fixes them in an unmodifiable copy.
     */
    public static final class Builder {
        private final String name;
        private final HashMap properties = new HashMap<>();

        public Builder(String name) {
            this.name = name;
        }

        public void add(ResultHandle tag) {
            properties.put(EncodeTarget.class, tag);
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(properties)));
        }
    }
}
