// Stand-in for the holder of the main-thread handler through which replies and events reach Flutter (bundled, not in the repository): the members app/camera/TaskRunnable uses.
package eventrouting;

public class EventRouter {
}
