// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the handler
// app/parcel/FlutterAssetManagerSetup sets on each FlutterAssetManager channel. Its index picks the channel's call (0 instance, 1 list, 2 getAssetFilePathByName);
// it calls that method with the message's arguments and replies with the result in a one-element list.
package assets;

import java.util.Collections;
import java.util.List;

import channel.MessageReceiver;
import messaging.ReplyHandler;

public class AssetManagerHandler implements MessageReceiver {
    public final AssetManagerApi api;
    public final int index;

    public AssetManagerHandler(AssetManagerApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void receive(Object message, ReplyHandler reply) {
        List<?> args = (List<?>) message;
        Object result;
        switch (index) {
            case 0:
                result = api.instance(args);
                break;
            case 1:
                result = api.list(args);
                break;
            case 2:
                result = api.getAssetFilePathByName(args);
                break;
            default:
                result = null;
        }
        reply.reply(Collections.singletonList(result));
    }
}
