package singletons;

/**
 * A shared instance that SingletonProvider creates once.
 */
public final class CachedInstance {
    public static volatile CachedInstance instance;

    public final int kind;

    public CachedInstance(int kind) {
        this.kind = kind;
    }
}
