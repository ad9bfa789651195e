// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package e5;

public interface e_2 {
    void onSuccess(Object result);
}
