// Stand-in for webview_flutter's pigeon instance manager (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package monitor;

import channel.MessageChannel;

/** Receives the Dart side's answer to a message, for the action picked by kind. */
public final class ReplyHandler implements MessageChannel.Reply {
    public final Object target;
    public final int kind;

    public ReplyHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void reply(Object answer) {
    }
}
