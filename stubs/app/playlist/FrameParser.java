// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package app.playlist;

/**
 * The delta-update state a playlist snapshot carries from the server (skipped segments).
 */
public final class FrameParser {
}
