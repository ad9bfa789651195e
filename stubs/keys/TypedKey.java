// Stand-in for Play services' client key of an API (not on Maven Central): the key
// app/holder/PluginHandler's API role (kind 3) takes as its PluginOption.
package keys;

import options.PluginOption;

public class TypedKey extends PluginOption {

    public final int kind;

    public TypedKey(int kind) {
        this.kind = kind;
    }
}
