// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/events/StreamStep uses.
package locationerror;

import status.ErrorCodes;

/** Told of a location error. */
public interface ErrorCallback {
    void onError(ErrorCodes errorCode);
}
