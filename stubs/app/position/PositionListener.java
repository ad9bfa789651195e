// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/platform/LocationForwarder uses.
package app.position;

import android.location.Location;

public interface PositionListener {
    void onPosition(Location location);
}
