// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package capabilities;

public final class Capabilities {
    private Capabilities() {
    }

    /** The support flags of a renderer for a format, packed in one int. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
    }
}
