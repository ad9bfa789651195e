package singletons;

/**
 * Holds the main-thread executor that SingletonProvider creates once.
 */
public final class MainHandlerHolder {
    public static volatile HandlerWrapper instance;
}
