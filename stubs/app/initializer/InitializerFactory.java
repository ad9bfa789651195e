// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.initializer;

import app.provide.ValueProvider;
import app.widget.TripleFactory;

public final class InitializerFactory {
    public final ValueProvider executorProvider;
    public final ValueProvider storeProvider;
    public final TripleFactory workSchedulerFactory;
    public final ValueProvider guardProvider;

    public InitializerFactory(ValueProvider executorProvider, ValueProvider storeProvider,
            TripleFactory workSchedulerFactory, ValueProvider guardProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.workSchedulerFactory = workSchedulerFactory;
        this.guardProvider = guardProvider;
    }
}
