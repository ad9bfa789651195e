// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package encoding;

import java.util.Map;

/**
 * Names one field of an encoded object, with properties keyed by annotation type (for example the
 * protobuf tag of the field).
 */
public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Returns the property stored under the given annotation type, or null. */
    public Object getProperty(Class type) {
        return properties.get(type);
    }
}
