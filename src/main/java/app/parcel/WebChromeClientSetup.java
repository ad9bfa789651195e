/*
 * Registers six named message channels for the web chrome client API on a binary messenger: a
 * default constructor and five setters for the synchronous return values of the file chooser,
 * console message, JS alert, confirm and prompt callbacks. All six channels share one codec,
 * picked once before any channel is built. Each channel gets a handler that wraps the same
 * instance manager with a distinct integer from 0 to 5, or gets its handler cleared when no
 * manager is given.
 */
package app.parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codecs.DefaultCodec;
import channel.BinaryMessenger;
import messaging.MessageEncoder;
import pigeon.PigeonRegistrar;
import push.PushWorker;
import webview.WebChromeClientApi;
import webview.WebChromeClientHandler;

public abstract class WebChromeClientSetup {

    /**
     * Calling this with a null instance manager still builds all six channels, but detaches their
     * handlers instead of installing them.
     */
    public static void setUp(
            @NonNull BinaryMessenger binaryMessenger, @Nullable WebChromeClientApi instanceManager) {
        PigeonRegistrar registrar;
        MessageEncoder codec;
        // The assignment inside the condition reads the registrar only after the null check on the
        // manager, so a null manager never throws here.
        if (instanceManager != null && (registrar = instanceManager.registrar) != null) {
            codec = registrar.getCodec();
        } else {
            // This default codec is used both when the manager is null and when its registrar is
            // null, so the channels always have a codec.
            codec = new DefaultCodec(1);
        }
        {
            PushWorker channel =
                    new PushWorker(
                            binaryMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor",
                            codec,
                            null);
            // Each block repeats this same branch, so one call either registers all six handlers
            // or clears all six.
            if (instanceManager != null) {
                channel.setMessageHandler(new WebChromeClientHandler(instanceManager, 0));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            PushWorker channel =
                    new PushWorker(
                            binaryMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnShowFileChooser",
                            codec,
                            null);
            if (instanceManager != null) {
                // The integer passed to each handler follows channel order here: 0 for the
                // constructor, then 1 to 5 for the five setters.
                channel.setMessageHandler(new WebChromeClientHandler(instanceManager, 1));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            PushWorker channel =
                    new PushWorker(
                            binaryMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnConsoleMessage",
                            codec,
                            null);
            if (instanceManager != null) {
                channel.setMessageHandler(new WebChromeClientHandler(instanceManager, 2));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            PushWorker channel =
                    new PushWorker(
                            binaryMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsAlert",
                            codec,
                            null);
            if (instanceManager != null) {
                channel.setMessageHandler(new WebChromeClientHandler(instanceManager, 3));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            PushWorker channel =
                    new PushWorker(
                            binaryMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsConfirm",
                            codec,
                            null);
            if (instanceManager != null) {
                channel.setMessageHandler(new WebChromeClientHandler(instanceManager, 4));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            PushWorker channel =
                    new PushWorker(
                            binaryMessenger,
                            "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsPrompt",
                            codec,
                            null);
            if (instanceManager != null) {
                // The JS prompt setter gets index 5, the last of the six channels.
                channel.setMessageHandler(new WebChromeClientHandler(instanceManager, 5));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
