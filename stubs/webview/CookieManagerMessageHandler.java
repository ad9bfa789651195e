// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the handler
// app/parcel/CookieManagerApi sets on each CookieManager channel. Its index picks the channel's call (0 instance, 1 setCookie, 2 removeAllCookies, 3 setAcceptThirdPartyCookies);
// it calls that method with the message's arguments and replies with the result in a one-element list.
package webview;

import java.util.Collections;
import java.util.List;

import channel.MessageReceiver;
import messaging.ReplyHandler;

public class CookieManagerMessageHandler implements MessageReceiver {
    public final CookieManagerDelegate api;
    public final int index;

    public CookieManagerMessageHandler(CookieManagerDelegate api, int index) {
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
                result = api.setCookie(args);
                break;
            case 2:
                result = api.removeAllCookies(args);
                break;
            case 3:
                result = api.setAcceptThirdPartyCookies(args);
                break;
            default:
                result = null;
        }
        reply.reply(Collections.singletonList(result));
    }
}
