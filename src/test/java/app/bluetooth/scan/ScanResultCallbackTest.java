/*
 * Feeds one advertisement twice through ScanResultCallback under Robolectric and checks, on the
 * "scan" channel of a host BinaryMessenger, that only one OnScanResponse call arrives. It also
 * checks that the first advertisement map in that call carries the device's address, name,
 * manufacturer data, appearance and signal strength.
 */
package app.bluetooth.scan;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import channel.BinaryMessenger;
import channel.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ScanResultCallbackTest {

    @Test
    public void sendsEachNewAdvertisementToTheDartSide() {
        BinaryMessenger host = new BinaryMessenger();
        List<Object> received = new ArrayList<>();
        // The handler runs for each call the plugin sends on "scan". A method other than
        // OnScanResponse fails the test inside the handler, and each call's arguments are kept for
        // the checks below.
        host.setDartHandler("scan", (call, result) -> {
            assertEquals("OnScanResponse", call.method);
            received.add(call.arguments);
        });
        BluetoothPlugin plugin = new BluetoothPlugin(new MethodChannel(host, "scan"));
        // With continuous updates off and an empty keyword list, the test expects a repeat of the
        // same record from the same device to be dropped, not sent again.
        plugin.settings.put("continuous_updates", false);
        plugin.settings.put("with_keywords", Collections.emptyList());
        ScanResultCallback callback = new ScanResultCallback(plugin);

        // Name "Band", manufacturer 0x004c with data 01 02, appearance 0x0341.
        byte[] bytes = {5, 0x09, 'B', 'a', 'n', 'd', 5, (byte) 0xFF, 0x4c, 0x00, 1, 2, 3, 0x19, 0x41, 0x03};
        // parseFromBytes is reached through Robolectric's reflection helper, which turns the raw
        // advertisement bytes into a ScanRecord as the platform would.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, bytes));
        ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                record, -60, 0L);
        callback.onScanResult(1, result);
        callback.onScanResult(1, result);

        // The second, same record of the same device is dropped.
        assertEquals(1, received.size());
        // The received arguments are a map whose "advertisements" entry is a list, and only its
        // first element is checked.
        Map<?, ?> advertisement = (Map<?, ?>) ((List<?>) ((Map<?, ?>) received.get(0)).get("advertisements")).get(0);
        assertEquals("00:11:22:33:44:55", advertisement.get("remote_id"));
        assertEquals("Band", advertisement.get("adv_name"));
        // Manufacturer data is keyed by the company id as an integer, with the payload as a hex
        // string.
        assertEquals(Map.of(0x4c, "0102"), advertisement.get("manufacturer_data"));
        assertEquals(0x0341, advertisement.get("appearance"));
        assertEquals(-60, advertisement.get("rssi"));
    }
}
