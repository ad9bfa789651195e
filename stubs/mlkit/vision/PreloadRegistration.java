// Stand-in for ML Kit's model preload registration (not on Maven Central): the type only.
package mlkit.vision;

public final class PreloadRegistration {
}
