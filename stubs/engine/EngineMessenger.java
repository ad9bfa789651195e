// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package engine;

import channel.BinaryMessenger;

/** The engine's Dart executor: the messenger its channels send on. */
public final class EngineMessenger {
    public final BinaryMessenger binaryMessenger;

    public EngineMessenger(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
