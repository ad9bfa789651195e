/*
 * Writes Java values as JSON through Android's JsonWriter, choosing the form by runtime type.
 * writeValue is the entry point for a value and recurses for array elements, collection items and
 * map values; writeField writes a field name first and applies the null-field policy; the add
 * methods let registered encoders write fields or bare values back into the same writer. Object
 * encoders get their output wrapped in a JSON object, while value encoders emit a single JSON
 * value. The encoder maps and fallback are the references passed to the constructor, shared rather
 * than copied.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final boolean active;
    public final JsonWriter jsonWriter;
    public final HashMap objectEncoders;
    public final EntryEncoder fallbackEncoder;
    /**
     * When true, a null field is left out entirely, name included; when false it is written as
     * name: null.
     */
    public final boolean skipNullFields;
    public final HashMap valueEncoders;

    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, EntryEncoder entryEncoder, boolean z) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = entryEncoder;
        this.skipNullFields = z;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeField(obj, fieldDescriptor.name);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkActive();
        jsonWriter.value(z);
        return this;
    }

    /**
     * Branch order matters: null, Number, arrays, Collection and Map are checked before the
     * registries, so an encoder registered for a class such as ArrayList is never consulted
     * because the Collection branch claims it first.
     */
    public final JsonValueWriter writeValue(Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                // A byte[] becomes a single Base64 string without line breaks instead of a JSON
                // array; for example, bytes 1, 2, 3 become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            jsonWriter.beginArray();
            int i = 0;
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                for (; i < length; i++) {
                    jsonWriter.value(ints[i]);
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                for (; i < length; i++) {
                    long l = longs[i];
                    checkActive();
                    jsonWriter.value(l);
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                for (; i < length; i++) {
                    jsonWriter.value(doubles[i]);
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                for (; i < length; i++) {
                    jsonWriter.value(booleans[i]);
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                for (; i < length; i++) {
                    writeValue(numbers[i]);
                }
            } else {
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                for (; i < length; i++) {
                    writeValue(objects[i]);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            for (Object element : collection) {
                writeValue(element);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Only String keys are accepted. Any other key type raises EncodingException, which wraps the
            // ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    // Map values go through writeField, so with skipNullFields set, an entry whose
                    // value is null is dropped from the object.
                    writeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class cls = obj.getClass();
        // Lookup uses the exact runtime class, so a subclass of a registered class is not matched
        // here or in the value map below.
        Operation objectEncoder = (Operation) objectEncoders.get(cls);
        if (objectEncoder != null) {
            // Object encoders write only fields; the surrounding braces come from here.
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class valueClass = obj.getClass();
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // Enums are checked after both maps, so a registered encoder for an enum class takes
        // precedence over writing its name().
        if (!(obj instanceof Enum)) {
            jsonWriter.beginObject();
            // the fallback encoder always throws for unknown types
            fallbackEncoder.encode(obj, this);
            throw null;
        }
        String enumName = ((Enum) obj).name();
        checkActive();
        jsonWriter.value(enumName);
        return this;
    }

    public final JsonValueWriter writeField(Object obj, String name) throws IOException {
        // Example: with skipNullFields true, writeField(null, "x") writes nothing; with it false
        // the output gains "x":null. A non-null value always has its name written before
        // writeValue runs.
        if (skipNullFields) {
            if (obj == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(name);
            writeValue(obj);
            return this;
        }
        checkActive();
        jsonWriter.name(name);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        writeValue(obj);
        return this;
    }
}
