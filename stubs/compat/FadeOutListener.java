// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package compat;

public class FadeOutListener {
    public final Object owner;
    public final int kind;

    public FadeOutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
