// Stand-in for ML Kit logging internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package W4;

import o.w1_2;

public class p6_2 {
    public final w1_2 target;

    public p6_2(w1_2 target) {
        this.target = target;
    }
}
