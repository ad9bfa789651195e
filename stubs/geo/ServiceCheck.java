// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/camera/ActionAdapter uses.
package geo;

import channel.MethodResponder;

public class ServiceCheck {
    public MethodResponder listener;
}
