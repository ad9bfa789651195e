// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/camera/ActionAdapter uses.
package location;

import android.location.Location;

import status.ErrorCodes;

public interface PositionCallback {
    void onPosition(Location location);

    void onError(ErrorCodes error);
}
