// Stand-in for Play services internals (renamed by the shrinker; not on Maven Central): the members app/camera/ActionAdapter uses.
package settings;

public class SettingsResponse {
    public SettingsResult result;
}
