// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/holder/PushHelper uses.
package app.holder;

public final class NetworkTypeCache {
    /** The type of the active network, -1 while unknown. */
    public static int networkType = -1;

    private NetworkTypeCache() {
    }
}
