// Stand-in for image picker plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package app.parcel;

import io.flutter.plugins.imagepicker.PickerResult;

import java.util.ArrayList;

public final class PickerResults {
    private PickerResults() {
    }

    /** The picked files' paths as a list. */
    public static ArrayList toList(PickerResult result) {
        return new ArrayList<>(result.paths);
    }
}
