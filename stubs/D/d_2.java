// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package D;

public class d_2 {
    public final boolean a;
    public final double[] b;
    public final double[] c;

    public d_2(boolean a, double[] b, double[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void h(double x, double y) {
    }
}
