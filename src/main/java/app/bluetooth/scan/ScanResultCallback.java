/*
 * Turns Android BLE scan callbacks into response maps that the plugin sends under the name
 * "OnScanResponse". A scan failure sends an empty advertisement list with success 0, plus the
 * error code and its text. Each scan result passes through filters in a fixed order: the
 * duplicate-record check when continuous updates are off, then the keyword match on the advertised
 * name, then per-device throttling when continuous updates are on. A result that passes is parsed
 * into one advertisement map whose optional keys appear only when their values are present. The
 * plugin's settings, lastRecords and counters maps are shared state that this class reads and
 * writes.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScanResultCallback extends ScanCallback {

    /**
     * Supplies the settings, the per-device lastRecords and counters maps, logging and response
     * delivery; every callback works through it.
     */
    public final BluetoothPlugin plugin;

    public ScanResultCallback(BluetoothPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onScanFailed(int error) {
        plugin.log(LogLevel.ERROR, "onScanFailed: " + BluetoothPlugin.errorToString(error));
        super.onScanFailed(error);
        // The failure response still carries an empty advertisements list, so it has the same
        // shape as a result response.
        HashMap<String, Object> response = new HashMap<>();
        response.put("advertisements", new ArrayList<HashMap<String, Object>>());
        response.put("success", 0); // false
        response.put("error_code", error);
        response.put("error_string", BluetoothPlugin.errorToString(error));
        plugin.sendResponse(response, "OnScanResponse");
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        plugin.log(LogLevel.VERBOSE, "onScanResult");
        super.onScanResult(callbackType, result);

        BluetoothDevice device = result.getDevice();
        String remoteId = device.getAddress();
        ScanRecord record = result.getScanRecord();

        // An empty string stands in for a missing scan record, so repeated record-less results
        // from one device compare equal in the duplicate check.
        String recordData = "";
        if (record != null)
            recordData = BluetoothPlugin.toHex(record.getBytes());

        // Continuous updates
        boolean isContinuousUpdate = (boolean) plugin.settings.get("continuous_updates");
        if (!isContinuousUpdate) {
            // The record is stored before any early return, so a result that the keyword filter
            // drops still updates lastRecords; for example, records A, A, B from one device emit A
            // and then B.
            boolean ignoreAdvertisement = plugin.lastRecords.containsKey(remoteId) &&
                    plugin.lastRecords.get(remoteId).equals(recordData);
            plugin.lastRecords.put(remoteId, recordData);
            if (ignoreAdvertisement) {
                return;
            }
        }
        // Make sure name matches keywords
        String name = "";
        if (record != null)
            name = record.getDeviceName();

        // An empty keyword list turns name filtering off; otherwise a result with no advertised
        // name is dropped, and a name passes if it contains any keyword as a case-sensitive
        // substring.
        List<String> keywords = (List<String>) plugin.settings.get("with_keywords");
        if (!keywords.isEmpty()) {
            if (name == null)
                return;
            boolean matches = false;
            for (String keyword : keywords) {
                if (name.contains(keyword)) {
                    matches = true;
                    break;
                }
            }
            if (!matches)
                return;
        }

        // Throttle continuous update messages
        if (isContinuousUpdate) {
            // A device's counter starts at 0, so its first result is always sent; with divisor 3,
            // counts 0, 3 and 6 pass while 1, 2, 4 and 5 are dropped.
            if (plugin.counters.get(remoteId) == null)
                plugin.counters.put(remoteId, 0);

            int count = plugin.counters.get(remoteId);
            plugin.counters.put(remoteId, count + 1);
            int divisor = (Integer) plugin.settings.get("continuous_divisor");
            if (count % divisor != 0)
                return;
        }

        HashMap<String, Object> response = new HashMap<>();
        ScanRecord record1 = result.getScanRecord();
        // Connectable defaults to true below API 26, where ScanResult has no isConnectable method.
        boolean connectable = true;
        if (Build.VERSION.SDK_INT >= 26)
            connectable = result.isConnectable();
        String adv_name = null;
        if (record1 != null) {
            adv_name = record1.getDeviceName();
        }
        // Integer.MIN_VALUE means no TX power, which is also what ScanRecord returns when the
        // level is absent; it keeps tx_power_level out of the map.
        int tx_power = Integer.MIN_VALUE;
        if (record1 != null) {
            tx_power = record1.getTxPowerLevel();
        }

        // Zero also means no appearance, so an advertised appearance of 0 is not emitted.
        int appearance = 0;

        if (record1 != null) {
            // On API 33 and later the parsed AD map gives type 25 (0x19) directly, read as two
            // little-endian bytes; for example, 0x41 0x03 gives 65 + 3*256 = 833.
            if (Build.VERSION.SDK_INT >= 33) {
                Map<Integer, byte[]> data = record1.getAdvertisingDataMap();
                if (data.containsKey(25)) {
                    byte[] appearanceData = data.get(25);
                    if (appearanceData.length == 2) {
                        appearance = (appearanceData[0] & 0xFF) + ((appearanceData[1] & 0xFF) * 256);
                    }
                }
            } else {
                // Older APIs walk the raw AD structures: a length byte followed by len bytes, the
                // first of which is the type; a zero length, a zero type or a structure running
                // past the array ends the walk.
                byte[] advBytes = record1.getBytes();
                int index = 0;
                while (index < advBytes.length) {
                    int len = advBytes[index++] & 0xFF;
                    if (len <= 0) break;
                    if (index + len > advBytes.length) break;
                    int type = advBytes[index] & 0xFF;
                    if (type == 0) break;
                    // len includes the type byte, so len 3 means a two-byte value, assembled low
                    // byte first as in the other branch.
                    if (type == 0x19 && len == 3) {
                        int low = advBytes[index+1] & 0xFF;
                        int high = advBytes[index+2] & 0xFF;
                        appearance = (high << 8) | low;
                        break;
                    }

                    // index points at the type byte, so adding len lands on the next length byte.
                    index += len;
                }
            }
        }

        // Manufacturer data always comes from the raw bytes, on every API level; repeated entries
        // for one company ID are concatenated in advertisement order.
        java.util.Map<Integer, byte[]> manufacturerData = null;
        if (record1 != null) {
            byte[] advBytes = record1.getBytes();
            manufacturerData = new java.util.HashMap<Integer, byte[]>();
            int index = 0;
            while (index < advBytes.length) {
                int len = advBytes[index++] & 0xFF;
                if (len <= 0) break;
                if (index + len > advBytes.length) break;
                int type = advBytes[index] & 0xFF;
                // len >= 3 covers the type byte plus a little-endian company ID; for example,
                // bytes 0x34 0x12 give ID 0x1234 = 4660, followed by len - 3 payload bytes.
                if (type == 0xFF && len >= 3) {
                    int companyId = (advBytes[index+1] & 0xFF) | ((advBytes[index+2] & 0xFF) << 8);
                    int mdLen = len - 3;
                    if (manufacturerData.containsKey(companyId)) {
                        byte[] existing = manufacturerData.get(companyId);
                        byte[] combined = new byte[existing.length + mdLen];
                        System.arraycopy(existing, 0, combined, 0, existing.length);
                        System.arraycopy(advBytes, index+3, combined, existing.length, mdLen);
                        manufacturerData.put(companyId, combined);
                    } else {
                        byte[] data = new byte[mdLen];
                        System.arraycopy(advBytes, index+3, data, 0, mdLen);
                        manufacturerData.put(companyId, data);
                    }
                }
                index += len;
            }
        }

        List<ParcelUuid> service_uuids = null;
        if (record1 != null)
            service_uuids = record1.getServiceUuids();

        java.util.Map<ParcelUuid, byte[]> serviceData = null;
        if (record1 != null)
            serviceData = record1.getServiceData();

        // Payloads become hex strings keyed by company ID; a present record with no manufacturer
        // data still yields an empty map.
        HashMap<Integer, String> man_data_hex = new HashMap<>();
        if (manufacturerData != null) {
            for (java.util.Map.Entry<Integer, byte[]> data : manufacturerData.entrySet())
                man_data_hex.put(data.getKey(), BluetoothPlugin.toHex(data.getValue()));
        }

        HashMap<String, String> service_data_hex = new HashMap<>();
        if (serviceData != null) {
            for (java.util.Map.Entry<ParcelUuid, byte[]> data : serviceData.entrySet()) {
                ParcelUuid uuid = data.getKey();
                byte[] value = data.getValue();
                service_data_hex.put(BluetoothPlugin.uuidToString(uuid.getUuid()), BluetoothPlugin.toHex(value));

            }
        }

        ArrayList<String> service_uuids_out = new ArrayList<>();
        if (service_uuids != null) {
            for (ParcelUuid uuid : service_uuids)
                service_uuids_out.add(BluetoothPlugin.uuidToString(uuid.getUuid()));
        }

        // Keys are added only when their values are present, so receivers must treat a missing key
        // as absent; connectable is sent as 1 and omitted when false.
        HashMap<String, Object> advertisement = new HashMap<>();
        if (device.getAddress() != null)
            advertisement.put("remote_id", device.getAddress());
        if (device.getName() != null)
            advertisement.put("platform_name", device.getName());
        if (connectable)
            advertisement.put("connectable", 1); // true
        if (adv_name != null)
            advertisement.put("adv_name", adv_name);
        if (tx_power != Integer.MIN_VALUE)
            advertisement.put("tx_power_level", tx_power);
        if (appearance != 0)
            advertisement.put("appearance", appearance);
        if (manufacturerData != null)
            advertisement.put("manufacturer_data", man_data_hex);
        if (serviceData != null)
            advertisement.put("service_data", service_data_hex);
        if (service_uuids != null)
            advertisement.put("service_uuids", service_uuids_out);
        // An RSSI of 0 is treated as unknown and left out.
        if (result.getRssi() != 0)
            advertisement.put("rssi", result.getRssi());

        // Each result is sent on its own, as a one-element advertisements list.
        response.put("advertisements", Arrays.asList(advertisement));
        plugin.sendResponse(response, "OnScanResponse");
    }

}
