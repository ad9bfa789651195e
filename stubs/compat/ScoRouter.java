// Stand-in for a bundled plugin's Bluetooth SCO audio router (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package compat;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class ScoRouter {
    private ScoRouter() {
    }

    public static boolean setCommunicationDevice(AudioManager audioManager, AudioDeviceInfo device) {
        return audioManager.setCommunicationDevice(device);
    }
}
