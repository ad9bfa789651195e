// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package defaults;

import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;

/** Answers every call with success and no value. */
public final class NoOpHandler implements MethodHandler {
    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        result.success(null);
    }
}
