// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package Q7;

public class g_2 {
    public Object d;
}
