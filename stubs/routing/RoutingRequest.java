// Stand-in for a bundled plugin's Bluetooth SCO audio router (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package routing;

import android.media.AudioDeviceInfo;

/** Whether audio is to be routed, and to which device (null: any). */
public class RoutingRequest {
    public boolean enabled;
    public AudioDeviceInfo device;
}
