/*
 * Bridges a method channel and an event stream for a firmware update over Bluetooth. "startOTA"
 * checks its two arguments and the storage permission, resolves the device from the MAC address,
 * opens the binary file and passes both to a DfuHelper that holds this plugin as its plugin and
 * owner. Event sinks are stored in pendingListeners under the "key" argument by onListen and
 * dropped by onCancel, and notifyListenersError sends one error to every stored sink. All replies
 * and events go through the shared ResponseSender.
 */
package app.callback;

import channel.EventSink;
import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;
import channel.ResponseSender;
import channel.StreamHandler;
import dfu.DfuHelper;
import ota.DfuError;
import result.ResultCode;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class OtaPlugin implements MethodHandler, StreamHandler {
    /**
     * Maps each listener key string to its EventSink; listening again with the same key replaces
     * the earlier sink.
     */
    public final HashMap pendingListeners;
    public final ResponseSender resultSender;
    public int state;
    public final Context context;

    public OtaPlugin(Context context, ResponseSender responseSender) {
        this.pendingListeners = new HashMap();
        this.state = 0;
        this.resultSender = responseSender;
        this.context = context;
    }

    /**
     * logError and logWarning write under the same log tag at error and warning level.
     */
    public static void logError(String logMsg) {
        Log.e("on2318Dfu", logMsg);
    }

    public static void logWarning(String logMsg) {
        Log.w("on2318Dfu", logMsg);
    }

    // Event stream cancelled: drops the listener registered under "key".
    @Override
    public void onCancel(Object arguments) {
        Objects.toString(arguments);
        // Null arguments are ignored, and non-Map arguments leave action as "", which matches no
        // branch.
        if (arguments != null) {
            try {
                String action = "";
                if (arguments instanceof Map) {
                    Map m = (Map) arguments;
                    action = (String) m.get("action");
                }
                if (action == null) {
                    return;
                }
                // The hash test is paired with equals, so only the exact string "otaState" passes.
                if (action.hashCode() == -1388103979 && action.equals("otaState")) {
                    String key = (String) ((Map) arguments).get("key");
                    // A missing or empty key leaves the map unchanged.
                    if (key != null && !key.isEmpty()) {
                        this.pendingListeners.remove(key);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a ClassCastException when "action" or "key" is not a
                // String, is logged and swallowed, so cancelling never throws back to the channel.
                Log.e("JStyle-2318-SDK", "onCancel Exception ", e);
            }
        }
    }

    public void notifyListenersError(String msg, DfuError error) {
        Log.e("on2318Dfu", msg + " " + error.toString());
        // With no listeners the error is only logged.
        if (this.pendingListeners.isEmpty()) {
            return;
        }
        // Each sink receives the same code, with message and details both built as msg, a space,
        // then the error's string form.
        for (EventSink reply : (Collection<EventSink>) this.pendingListeners.values()) {
            String code = ResultCode.ERROR.getCode();
            String message = msg + " " + error;
            String details = msg + " " + error;
            this.resultSender.sendEventError(reply, code, message, details);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        Context ctx = this.context;
        ResponseSender sender = this.resultSender;
        try {
            // Unknown method names fall through to a "method not found" error with code "-1".
            if ("getPlatformVersion".equals(call.method)) {
                sender.sendSuccess(result, "Android " + Build.VERSION.RELEASE);
            } else if ("startOTA".equals(call.method)) {
                String macAddress = call.argument("macAddress");
                String binFilePath = call.argument("otaApplicationBinFilePath");
                // Both arguments are required; if either is null the call is answered with code
                // "-1" and nothing else runs.
                if (macAddress == null || binFilePath == null) {
                    sender.sendError(result, "-1", "macAddress or otaApplicationBinFilePath is null",
                            "macAddress or otaApplicationBinFilePath is null");
                    return;
                }
                // checkSelfPermission returns 0 when the permission is granted, so any other value
                // means denied and yields the NO_AUTH code and message with empty details.
                if (ctx.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    ResultCode noAuth = ResultCode.NO_AUTH;
                    String code = noAuth.getCode();
                    String message = noAuth.getMessage();
                    sender.sendError(result, code, message, "");
                    return;
                }
                // A malformed MAC address makes getRemoteDevice throw IllegalArgumentException,
                // which the outer catch answers with code "-1".
                BluetoothDevice device =
                        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
                try {
                    // The stream is closed right after startDfu returns, so startDfu must finish
                    // reading it by then. An open failure is logged and answered with an error.
                    FileInputStream fis = new FileInputStream(binFilePath);
                    DfuHelper helper = new DfuHelper(8);
                    // Both references are set before startDfu runs, so the helper already holds
                    // this plugin when the update starts.
                    helper.plugin = this;
                    helper.owner = this;
                    helper.startDfu(ctx, device, fis);
                    fis.close();
                } catch (IOException e) {
                    Log.e("JStyle-2318-SDK", "startDfu Exception ", e);
                    sender.sendError(result, "-1", e.getMessage(), e.toString());
                }
            } else {
                sender.sendError(result, "-1", "method not found", "method not found");
            }
        } catch (Exception e) {
            // Any other synchronous failure is logged and answered with code "-1", the exception
            // message and its string form.
            Log.e("JStyle-2318-SDK", "onMethodCall Exception ", e);
            sender.sendError(result, "-1", e.getMessage(), e.toString());
        }
    }

    // Event stream listened: registers the listener under "key".
    @Override
    public void onListen(Object arguments, EventSink reply) {
        Objects.toString(arguments);
        Objects.toString(reply);
        if (arguments != null) {
            try {
                String action = "";
                if (arguments instanceof Map) {
                    Map m = (Map) arguments;
                    action = (String) m.get("action");
                }
                if (action == null) {
                    return;
                }
                // Same exact-match test on "otaState" as in onCancel.
                if (action.hashCode() == -1388103979 && action.equals("otaState")) {
                    String key = (String) ((Map) arguments).get("key");
                    // A listener without a usable key is not stored, so notifyListenersError can
                    // never reach it.
                    if (key == null || key.isEmpty()) {
                        return;
                    }
                    this.pendingListeners.put(key, reply);
                }
            } catch (Exception e) {
                Log.e("JStyle-2318-SDK", "onListen Exception ", e);
            }
        }
    }
}
