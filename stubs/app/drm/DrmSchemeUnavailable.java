// Stand-in for ExoPlayer's unsupported-DRM-scheme exception (not on Maven Central).
package app.drm;

public final class DrmSchemeUnavailable extends Exception {
}
