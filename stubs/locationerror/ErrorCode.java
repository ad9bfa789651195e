// Stand-in for Play services location internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package locationerror;

/** The geolocator plugin's error codes. */
public enum ErrorCode {
    locationServicesDisabled
}
