/*
 * Binds three client-certificate request channel names (cancel, ignore, proceed) on a binary
 * messenger to handlers built around a delegate, or detaches them when no delegate is given. setUp
 * first settles on one message codec. It then creates a PushWorker for each channel name with that
 * codec and sets or nulls that worker's handler, so every channel from one call shares the same
 * codec.
 */
package app.parcel;

import pigeon.PigeonRegistrar;
import kotlin.jvm.internal.Intrinsics;
import codecs.DefaultCodec;
import messaging.MessageEncoder;
import channel.BinaryMessenger;
import push.PushWorker;
import webview.ClientCertRequestDelegate;
import webview.ClientCertRequestMessageHandler;

public abstract class ClientCertRequestApi {
    /** Registers the ClientCertRequest channels; a null api clears their handlers. */
    public static void setUp(BinaryMessenger binaryMessenger, ClientCertRequestDelegate api) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // One codec is chosen up front and reused for all three workers: the registrar's codec
        // when api and its commandMessage are both non-null, otherwise a new DefaultCodec(1).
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
        PushWorker pushWorker = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.cancel", codec, null);
        if (api != null) {
            // Each handler wraps the same delegate with its own index, 0, 1 and 2 across the three
            // channels.
            pushWorker.setMessageHandler(new ClientCertRequestMessageHandler(api, 0));
        } else {
            pushWorker.setMessageHandler(null);
        }
        PushWorker pushWorker2 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.ignore", codec, null);
        if (api != null) {
            pushWorker2.setMessageHandler(new ClientCertRequestMessageHandler(api, 1));
        } else {
            pushWorker2.setMessageHandler(null);
        }
        PushWorker pushWorker3 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.proceed", codec, null);
        if (api != null) {
            pushWorker3.setMessageHandler(new ClientCertRequestMessageHandler(api, 2));
        } else {
            pushWorker3.setMessageHandler(null);
        }
    }
}
