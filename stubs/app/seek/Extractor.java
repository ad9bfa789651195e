// Stand-in for ExoPlayer's extractor (not on Maven Central): the type only.
package app.seek;

public interface Extractor {
}
