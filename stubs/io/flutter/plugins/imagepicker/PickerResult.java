// Stand-in for image picker plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package io.flutter.plugins.imagepicker;

/** The files an image pick returned. */
public class PickerResult {
    public final java.util.List<String> paths = new java.util.ArrayList<>();
}
