// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// schedules the upload of stored events.
package scheduling;

public interface WorkPlanner {
}
