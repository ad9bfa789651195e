// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package timer;

public class TimerTask2 {
    public TimeoutController controller;
    public int timerId;
}
