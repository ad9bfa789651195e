// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/platform/LocationForwarder uses.
package app.location;

import status.ErrorCodes;

public interface ErrorListener {
    void onError(ErrorCodes error);
}
