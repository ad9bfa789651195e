// Stand-in for AppCompat internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/push2/ResponseSender uses.
package app.menuhost;

/** A menu provider added to a menu host. */
public class MenuProviderEntry {
    public Provider provider;

    public interface Provider {
        boolean onMenuItemSelected();
    }
}
