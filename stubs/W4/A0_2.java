// Stand-in for ML Kit logging internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package W4;

import encoding.EntryEncoder;

import java.util.HashMap;

/**
 * Protobuf encoder and its builder: a and b hold the object and value encoders, c the fallback.
 */
public class A0_2 {
    public final HashMap a;
    public final HashMap b;
    public final EntryEncoder c;

    public A0_2() {
        this(new HashMap(), new HashMap(), new EntryEncoder(0));
    }

    public A0_2(HashMap a, HashMap b, EntryEncoder c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public byte[] a(Object value) {
        return null;
    }
}
