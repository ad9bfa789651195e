// Stand-in for ExoPlayer's extractors factory (not on Maven Central).
package extract;

public interface ReaderFactory {

    MediaReader[] createReaders();
}
