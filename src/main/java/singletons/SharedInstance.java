package singletons;

/**
 * A shared instance that SingletonProvider creates once.
 */
public final class SharedInstance {
    public static volatile SharedInstance instance;
}
