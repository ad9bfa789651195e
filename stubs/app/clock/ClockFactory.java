// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.clock;

import app.instance.InstanceFactory;

public final class ClockFactory {
    public final InstanceFactory contextFactory;
    public final int kind;

    public ClockFactory(InstanceFactory contextFactory, int kind) {
        this.contextFactory = contextFactory;
        this.kind = kind;
    }
}
