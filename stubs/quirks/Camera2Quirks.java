// Stand-in for CameraX's list of the camera quirks of this device (CameraX is not on Maven
// Central). The emulated device has none.
package quirks;

import java.util.Collections;
import java.util.List;

public final class Camera2Quirks {

    public static final Camera2Quirks QUIRKS = new Camera2Quirks(Collections.emptyList());

    public final List<Object> quirks;

    public Camera2Quirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of the given type, or null when the device has none. */
    public Object get(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
