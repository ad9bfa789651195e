// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package platformviews;

import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;

public class ViewCallHandler implements MethodHandler {
    public final Object owner;
    public final int kind;

    public ViewCallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        result.notImplemented();
    }
}
