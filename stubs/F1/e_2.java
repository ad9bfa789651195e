// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package F1;

public class e_2 {
    public final int a;
    public final int kind;
    public final Object c;

    public e_2(int a, int kind, Object c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }
}
