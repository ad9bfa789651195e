// Stand-in for Flutter engine internals (the platform channel's call handler) (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package plugin;

import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;

/** Handles the calls on the platform channel for its owner; this stand-in handles none. */
public class PlatformCallback implements MethodHandler {
    public final Object owner;
    public final int kind;

    public PlatformCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        result.notImplemented();
    }
}
