// Stand-in for CameraX's completer of a pending request (not on Maven Central): the type only.
package config;

public class SurfaceConfig {
}
