// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.inject;

import app.provide.ValueProvider;

/** A provider over a factory, which it keeps. */
public final class LazyProvider implements ValueProvider {
    public final Object factory;

    private LazyProvider(Object factory) {
        this.factory = factory;
    }

    public static ValueProvider of(Object factory) {
        return new LazyProvider(factory);
    }
}
