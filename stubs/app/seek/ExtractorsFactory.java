// Stand-in for ExoPlayer's extractors factory (not on Maven Central).
package app.seek;

public interface ExtractorsFactory {

    Extractor[] createExtractors();
}
