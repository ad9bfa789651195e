// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package platformviews;

import channel.MethodResponder;

/** Hands an outcome on to the method call's reply it holds. */
public class ResultRelay {
    public final MethodResponder result;
    public final int kind;

    public ResultRelay(MethodResponder result, int kind) {
        this.result = result;
        this.kind = kind;
    }
}
