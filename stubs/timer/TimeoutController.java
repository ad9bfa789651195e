// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package timer;

public class TimeoutController {
    public boolean finished;
    public long deadline;

    public void scheduleTimer(int timerId, long delayMillis) {
    }

    public void onTimer(int timerId) {
    }

    public void complete(int code, Object failure) {
        finished = true;
    }
}
