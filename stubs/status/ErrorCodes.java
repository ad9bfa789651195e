// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/camera/ActionAdapter uses.
package status;

public enum ErrorCodes {
    errorWhileAcquiringPosition,
    locationServicesDisabled;

    public String toDescription() {
        return name();
    }
}
