// Stand-in for Firebase datatransport runtime internals (renamed by the shrinker; not on Maven Central): the members app/push2/ResponseSender uses.
package app.transport;

public final class ExecutorModule {
    public static final ExecutorModule INSTANCE = new ExecutorModule();

    private ExecutorModule() {
    }
}
