// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.holder;

import app.initializer.InitializerFactory;
import app.scheduling.SchedulerFactory;
import app.widget.ClientRegistry;

public final class CompositeFactory {
    public final SchedulerFactory schedulerFactory;
    public final ClientRegistry uploaderFactory;
    public final InitializerFactory initializerFactory;
    public final int kind;

    public CompositeFactory(SchedulerFactory schedulerFactory, ClientRegistry uploaderFactory,
            InitializerFactory initializerFactory, int kind) {
        this.schedulerFactory = schedulerFactory;
        this.uploaderFactory = uploaderFactory;
        this.initializerFactory = initializerFactory;
        this.kind = kind;
    }
}
