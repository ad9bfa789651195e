// Stand-in for a bundled plugin's Bluetooth SCO audio router (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package audio;

import android.media.AudioDeviceCallback;

public class DeviceCallback extends AudioDeviceCallback {
    public final AudioRouter router;
    public final int kind;

    public DeviceCallback(AudioRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }
}
