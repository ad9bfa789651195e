// Stand-in for the bundled geolocator plugin (Flutter, not on Maven Central): the members app/camera/ActionAdapter uses.
package geo;

public class SettingsCheck {
    public Object lastResult;

    public void process(Object result) {
    }
}
