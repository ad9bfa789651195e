// Stand-in for the Flutter printing plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package printing;

public class JobErrorHandler implements Thread.UncaughtExceptionHandler {
    public final PrintJobTask job;

    public JobErrorHandler(PrintJobTask job) {
        this.job = job;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
    }
}
