// Stand-in for the bundled geolocator plugin and Play services location (not on Maven Central): the members app/events/StreamStep uses.
package location;

/** The fused location client of the geolocator plugin: its settings request and the request code of the resolution. */
public class LocationClient {
    public Object settingsRequest;
    public int requestCode;

    /** Asks for location updates with the settings request; not requested here. */
    public void requestUpdates(Object settingsRequest) {
    }
}
