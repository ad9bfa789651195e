// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the handler
// app/parcel/ClientCertRequestApi sets on each ClientCertRequest channel. Its index picks the channel's call (0 cancel, 1 ignore, 2 proceed);
// it calls that method with the message's arguments and replies with the result in a one-element list.
package webview;

import java.util.Collections;
import java.util.List;

import channel.MessageReceiver;
import messaging.ReplyHandler;

public class ClientCertRequestMessageHandler implements MessageReceiver {
    public final ClientCertRequestDelegate api;
    public final int index;

    public ClientCertRequestMessageHandler(ClientCertRequestDelegate api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void receive(Object message, ReplyHandler reply) {
        List<?> args = (List<?>) message;
        Object result;
        switch (index) {
            case 0:
                result = api.cancel(args);
                break;
            case 1:
                result = api.ignore(args);
                break;
            case 2:
                result = api.proceed(args);
                break;
            default:
                result = null;
        }
        reply.reply(Collections.singletonList(result));
    }
}
