// Stand-in for ExoPlayer internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package Q7;

public class J_2 {
    public final int kind;

    public J_2(int kind) {
        this.kind = kind;
    }
}
