// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package G8;

public class y_2 {
    public String a;
    public int d;
    public int e;
}
