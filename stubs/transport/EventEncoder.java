// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central): the members app/camera/TaskRunnable uses.
package transport;

public class EventEncoder {
}
