/*
 * Binds four cookie-manager channel names (instance, setCookie, removeAllCookies,
 * setAcceptThirdPartyCookies) on a binary messenger to handlers built around a
 * CookieManagerDelegate, or detaches them when no delegate is given. setUp resolves one codec,
 * then builds a PushWorker for each channel with it and sets or nulls that worker's handler, in
 * the fixed order shown.
 */
package app.parcel;

import pigeon.PigeonRegistrar;
import kotlin.jvm.internal.Intrinsics;
import codecs.DefaultCodec;
import messaging.MessageEncoder;
import channel.BinaryMessenger;
import push.PushWorker;
import webview.CookieManagerDelegate;
import webview.CookieManagerMessageHandler;

public abstract class CookieManagerApi {
    /** Registers the CookieManager channels; a null api clears their handlers. */
    public static void setUp(BinaryMessenger binaryMessenger, CookieManagerDelegate api) {
        // A null messenger fails here with an exception before any worker is created.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The fallback is a fresh DefaultCodec(1) when api is null or has no commandMessage
        // registrar; otherwise the registrar's codec is shared by all four workers.
        MessageEncoder codec;
        if (api != null) {
            PigeonRegistrar commandMessage = api.commandMessage;
            if (commandMessage != null) {
                codec = commandMessage.getCodec();
            } else {
                codec = new DefaultCodec(1);
            }
        } else {
            codec = new DefaultCodec(1);
        }
        PushWorker pushWorker = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.instance", codec, null);
        if (api != null) {
            // The handlers share the delegate and differ only by index, from 0 for this channel to
            // 3 for the last.
            pushWorker.setMessageHandler(new CookieManagerMessageHandler(api, 0));
        } else {
            pushWorker.setMessageHandler(null);
        }
        PushWorker pushWorker2 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.setCookie", codec, null);
        if (api != null) {
            pushWorker2.setMessageHandler(new CookieManagerMessageHandler(api, 1));
        } else {
            pushWorker2.setMessageHandler(null);
        }
        PushWorker pushWorker3 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.removeAllCookies", codec, null);
        if (api != null) {
            pushWorker3.setMessageHandler(new CookieManagerMessageHandler(api, 2));
        } else {
            pushWorker3.setMessageHandler(null);
        }
        // With no delegate, this worker is created only so its handler can be set to null.
        PushWorker pushWorker4 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.CookieManager.setAcceptThirdPartyCookies", codec, null);
        if (api != null) {
            pushWorker4.setMessageHandler(new CookieManagerMessageHandler(api, 3));
        } else {
            pushWorker4.setMessageHandler(null);
        }
    }
}
