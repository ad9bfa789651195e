/*
 * Immutable, non-parcelable record of a source's port, resolution and channel count; toString
 * shows all three fields.
 */
package sensor.data;

public final class DeviceSourceInfo {

    public final int port;
    public final int resolution;
    public final int nChannels;

    public final String toString() {
        return "DeviceSourceInfo{port=" + this.port + ", resolution=" + this.resolution + ", nChannels=" + this.nChannels + '}';
    }

    /**
     * Creates a new instance.
     */
    public DeviceSourceInfo(int port, int resolution, int nChannels) {
        // Arguments follow field order.
        this.port = port;
        this.resolution = resolution;
        this.nChannels = nChannels;
    }
}
