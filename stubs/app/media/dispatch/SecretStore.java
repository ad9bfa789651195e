// Stand-in for a bundled library's key store (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package app.media.dispatch;

/** Keeps the masked IV and key bytes that MediaDispatcher decrypts with. */
public final class SecretStore {
    private static final SecretStore INSTANCE = new SecretStore();
    public ContextHelper helper;
    public byte[] iv;
    public byte[] key;

    public static SecretStore getInstance() {
        return INSTANCE;
    }

    public void setHelper(ContextHelper helper) {
        this.helper = helper;
    }

    public byte[] loadIv() {
        return iv;
    }

    public byte[] loadKey() {
        return key;
    }
}
