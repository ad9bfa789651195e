// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.transport;

import app.clock.ClockFactory;
import app.instance.InstanceFactory;
import app.provide.ValueProvider;

/** The runtime's component: the providers its builder wires. */
public final class RuntimeComponent {
    public ValueProvider executorProvider;
    public InstanceFactory contextFactory;
    public ValueProvider registryProvider;
    public ClockFactory clockFactory;
    public ValueProvider storeProvider;
    public ValueProvider runtimeProvider;
}
