// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package loading;

/**
 * Loads playlists and media in the background.
 */
public class Loader {
}
