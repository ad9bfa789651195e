// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package pigeon;

import messaging.MessageEncoder;

public class PigeonRegistrar {
    public Object messenger;
    public MessageEncoder codec;

    public MessageEncoder getCodec() {
        return codec;
    }
}
