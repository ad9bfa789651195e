// Stand-in for the Flutter geolocation plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package locationnotify;

public class IconSpec {
    public String name;
    public String type;
}
