// Stand-in for the bundled Bluetooth plugin that owns ScanResultCallback (its source is not here):
// only the members the callback uses. Messages go to the Dart side over the plugin's method channel.
package app.bluetooth.scan;

import android.util.Log;

import channel.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BluetoothPlugin {
    private static final String TAG = "BluetoothPlugin";

    public final MethodChannel channel;

    /** The scan settings the Dart side sent ("continuous_updates", "with_keywords", "continuous_divisor"). */
    public final Map<String, Object> settings = new HashMap<>();

    /** The last raw advertisement record (hex) seen per remote id. */
    public final Map<String, String> lastRecords = new HashMap<>();

    /** The number of results seen per remote id during continuous updates. */
    public final Map<String, Integer> counters = new HashMap<>();

    public BluetoothPlugin(MethodChannel channel) {
        this.channel = channel;
    }

    public void log(LogLevel level, String message) {
        if (level == LogLevel.ERROR) {
            Log.e(TAG, message);
        } else if (level != LogLevel.NONE) {
            Log.d(TAG, message);
        }
    }

    /** Sends a message to the Dart side as a call of method. */
    public void sendResponse(Map<String, Object> response, String method) {
        channel.invokeMethod(method, response, null);
    }

    /** The name of a ScanCallback failure code. */
    public static String errorToString(int error) {
        switch (error) {
            case 1:
                return "SCAN_FAILED_ALREADY_STARTED";
            case 2:
                return "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
            case 3:
                return "SCAN_FAILED_INTERNAL_ERROR";
            case 4:
                return "SCAN_FAILED_FEATURE_UNSUPPORTED";
            case 5:
                return "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES";
            case 6:
                return "SCAN_FAILED_SCANNING_TOO_FREQUENTLY";
            default:
                return "UNKNOWN_SCAN_ERROR (" + error + ")";
        }
    }

    /** Lower-case hex of bytes, two digits each. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    public static String uuidToString(UUID uuid) {
        return uuid.toString();
    }
}
