package io.flutter.plugins.imagepicker;

/**
 * Stand-in for the image picker plugin's selection options (Flutter plugin code, which no registry
 * serves): only the member the app reads, the most images to pick (null for no limit).
 */
public final class PickerOptions {
    public Long limit;
}
