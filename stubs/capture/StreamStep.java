// Stand-in for the datatransport runtime's critical section that stores an event and schedules its
// upload (Firebase datatransport, renamed; not on Maven Central), the role app/events/StreamStep has
// there: the members app/camera/TaskRunnable uses.
package capture;

public class StreamStep {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StreamStep(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
