// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable and app/media/dispatch/MediaDispatcher use.
package service;

import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;

/** Holds a value; as the text input channel's call handler (kind 10) it handles no call here. */
public class ServiceHolder implements MethodHandler {
    public Object value;
    public Object owner;
    public int kind;

    public ServiceHolder() {
    }

    public ServiceHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        result.notImplemented();
    }
}
