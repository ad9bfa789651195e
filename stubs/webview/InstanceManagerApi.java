// Stand-in for webview_flutter's pigeon instance manager (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package webview;

import channel.BinaryMessenger;

import java.util.function.Supplier;

public class InstanceManagerApi {
    public static Supplier<Object> codec;
    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
