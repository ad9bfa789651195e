/*
 * Binds three asset-manager channels on the messenger, all sharing one codec. Each handler gets
 * the api plus an index (0, 1 or 2) that selects which call it serves, and a null api clears all
 * three handlers.
 */
package app.parcel;

import push.PushWorker;

public abstract class FlutterAssetManagerSetup {
    public static void setUp(channel.BinaryMessenger binaryMessenger, assets.AssetManagerApi api) {
        // Fails with an exception before any channel is touched, so a null messenger never leaves
        // some channels registered.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        messaging.MessageEncoder codec;
        if (api != null) {
            pigeon.PigeonRegistrar message = api.commandMessage;
            // Falls back to DefaultCodec(1) when the api has no registrar, so every channel still
            // gets a codec.
            codec = message == null ? new codecs.DefaultCodec(1) : message.getCodec();
        } else {
            codec = new codecs.DefaultCodec(1);
        }
        PushWorker pigeonVar_channel = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.instance", codec, null);
        if (api != null) {
            pigeonVar_channel.setMessageHandler(new assets.AssetManagerHandler(api, 0));
        } else {
            // A null handler removes whatever handler was set earlier under this channel name.
            pigeonVar_channel.setMessageHandler(null);
        }
        PushWorker pigeonVar_channel2 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.list", codec, null);
        if (api != null) {
            pigeonVar_channel2.setMessageHandler(new assets.AssetManagerHandler(api, 1));
        } else {
            pigeonVar_channel2.setMessageHandler(null);
        }
        PushWorker pigeonVar_channel3 = new PushWorker(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.getAssetFilePathByName", codec, null);
        if (api != null) {
            pigeonVar_channel3.setMessageHandler(new assets.AssetManagerHandler(api, 2));
            // Returning here skips the clearing call below, which runs only when api is null.
            return;
        }
        pigeonVar_channel3.setMessageHandler(null);
    }
}
