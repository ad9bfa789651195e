// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the handler
// app/parcel/WebChromeClientSetup sets on each WebChromeClient channel. Its index picks the channel's call
// (0 pigeon_defaultConstructor, 1 to 5 setSynchronousReturnValueFor OnShowFileChooser, OnConsoleMessage,
// OnJsAlert, OnJsConfirm, OnJsPrompt); it calls that method with the message's arguments and replies with the result in a one-element list.
package webview;

import java.util.Collections;
import java.util.List;

import channel.MessageReceiver;
import messaging.ReplyHandler;

public class WebChromeClientHandler implements MessageReceiver {
    public final WebChromeClientApi api;
    public final int index;

    public WebChromeClientHandler(WebChromeClientApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void receive(Object message, ReplyHandler reply) {
        List<?> args = (List<?>) message;
        Object result;
        switch (index) {
            case 0:
                result = api.pigeon_defaultConstructor(args);
                break;
            case 1:
                result = api.setSynchronousReturnValueForOnShowFileChooser(args);
                break;
            case 2:
                result = api.setSynchronousReturnValueForOnConsoleMessage(args);
                break;
            case 3:
                result = api.setSynchronousReturnValueForOnJsAlert(args);
                break;
            case 4:
                result = api.setSynchronousReturnValueForOnJsConfirm(args);
                break;
            case 5:
                result = api.setSynchronousReturnValueForOnJsPrompt(args);
                break;
            default:
                result = null;
        }
        reply.reply(Collections.singletonList(result));
    }
}
