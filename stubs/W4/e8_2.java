// Stand-in for ML Kit logging internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package W4;

public class e8_2 {
    public final d8_2 details;

    public e8_2(d8_2 details) {
        this.details = details;
    }
}
