// Stand-in for image picker plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package io.flutter.plugins.imagepicker;

import java.util.ArrayList;

/** Receives what a pick returned, to reply to the Dart side. */
public interface PickerResultCallback {
    void replyList(ArrayList list);

    void replyWithPickedFiles(PickerResult images);
}
