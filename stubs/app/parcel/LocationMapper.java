// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/platform/LocationForwarder uses.
package app.parcel;

import android.location.Location;

import java.util.HashMap;

public final class LocationMapper {
    /** The location's values by name, as the plugin sends them to the Dart side. */
    public static HashMap toMap(Location location) {
        HashMap map = new HashMap();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        map.put("timestamp", location.getTime());
        map.put("altitude", location.getAltitude());
        map.put("accuracy", (double) location.getAccuracy());
        map.put("heading", (double) location.getBearing());
        map.put("speed", (double) location.getSpeed());
        return map;
    }
}
