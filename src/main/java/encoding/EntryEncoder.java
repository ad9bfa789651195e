package encoding;

import java.io.IOException;
import java.util.Map;

/**
 * One class holds two encoders, chosen by the type code given at construction. Code 1 writes a map
 * entry as a key field and a value field; every other code rejects the object.
 */
public final class EntryEncoder implements t5.d_2 {
    public final int type;

    public EntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                throw new t5.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1: {
                // Code 1 expects a Map.Entry and an encoder context; other arguments fail with
                // ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                t5.e_2 objectEncoderContext = (t5.e_2) obj2;
                Object key = entry.getKey();
                objectEncoderContext.d(w5.f_2.g, key);
                objectEncoderContext.d(w5.f_2.h, entry.getValue());
                return;
            }
            default:
                throw new t5.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
