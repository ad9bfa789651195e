// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.scheduling;

import app.provide.ValueProvider;
import app.widget.TripleFactory;

public final class SchedulerFactory {
    public final ValueProvider executorProvider;
    public final ValueProvider registryProvider;
    public final TripleFactory workSchedulerFactory;
    public final ValueProvider storeProvider;
    public final ValueProvider guardProvider;
    public final int kind;

    public SchedulerFactory(ValueProvider executorProvider, ValueProvider registryProvider,
            TripleFactory workSchedulerFactory, ValueProvider storeProvider, ValueProvider guardProvider, int kind) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.workSchedulerFactory = workSchedulerFactory;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
        this.kind = kind;
    }
}
