// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.factory;

import app.clock.ClockFactory;
import app.instance.InstanceFactory;

public final class ArgumentFactory {
    public final InstanceFactory contextFactory;
    public final ClockFactory clockFactory;
    public final int kind;

    public ArgumentFactory(InstanceFactory contextFactory, ClockFactory clockFactory, int kind) {
        this.contextFactory = contextFactory;
        this.clockFactory = clockFactory;
        this.kind = kind;
    }
}
