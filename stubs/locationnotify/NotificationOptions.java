// Stand-in for the Flutter geolocation plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package locationnotify;

public class NotificationOptions {
    public IconSpec icon;
    public String title;
    public String text;
    public boolean ongoing;
    public Integer color;
}
