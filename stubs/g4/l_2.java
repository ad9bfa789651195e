// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package g4;

import b1.p_2;
import h5.J_2;

import java.util.List;

public class l_2 {
    public final J_2 a;

    public l_2(p_2 builder) {
        this.a = new J_2(builder.values);
    }

    /**
     * The last value of the header, or null.
     */
    public String b(String name) {
        List values = (List) a.d.get(name);
        return values == null ? null : (String) values.get(values.size() - 1);
    }

    /** The name under which a header is kept. */
    public static String normalizeName(String name) {
        return name;
    }
}
