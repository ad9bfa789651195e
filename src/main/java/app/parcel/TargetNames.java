package app.parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of a camera effect's output targets, given as bit flags: 1 preview, 2 video capture,
 * 4 image capture.
 */
public final class TargetNames {
    /**
     * Example: 3 gives "PREVIEW|VIDEO_CAPTURE".
     */
    public static String describe(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
