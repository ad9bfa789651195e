// Stand-in for a bundled plugin's owner of its method channel (Flutter, not in the repository): the members app/camera/TaskRunnable uses.
package bridge;

import channel.MethodChannel;

public class ChannelBridge {
    public MethodChannel channel;
}
