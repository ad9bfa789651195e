// Stand-in for CameraX's resolver of a future (not on Maven Central): given the completer of a new
// future, it starts the work that completes it and returns a label of it.
package config;

public interface ConfigCallback {
    Object apply(SurfaceConfig completer);
}
