// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package webview;

import channel.MessageChannel;

public class ResultCallback implements MessageChannel.Reply {
    public final Object callback;
    public final int kind;

    public ResultCallback(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void reply(Object answer) {
    }
}
