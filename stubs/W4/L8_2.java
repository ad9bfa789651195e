// Stand-in for ML Kit logging internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package W4;

/**
 * The encoder registrations of the log types; c is created by b.
 */
public class L8_2 {
    public static L8_2 c;

    public static synchronized void b() {
        if (c == null) {
            c = new L8_2();
        }
    }

    public void a(Object config) {
    }
}
