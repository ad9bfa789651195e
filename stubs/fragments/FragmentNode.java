// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package fragments;

public class FragmentNode {
    public FragmentStack parentStack;

    public FragmentStack getParentStack() {
        return parentStack;
    }
}
