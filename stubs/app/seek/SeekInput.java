// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
package app.seek;

/**
 * The input a seek is made on.
 */
public interface SeekInput {
}
