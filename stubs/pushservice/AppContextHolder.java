// Stand-in for a class of the OPPO (heytap) push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package pushservice;

/** The one push client, once the app has made it. */
public final class AppContextHolder {
    public static PushService instance;

    private AppContextHolder() {
    }
}
