// Stand-in for the bundled mobile_scanner plugin (Flutter, not on Maven Central): the members app/task2/DispatchTask uses.
package convert;

import platform.PlatformValue;

public final class ParcelConverter {
    /** The value in the form the event channel sends. */
    public static Object convert(PlatformValue value) {
        return null;
    }
}
