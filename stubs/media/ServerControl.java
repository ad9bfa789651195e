// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package media;

/**
 * Server control attributes of a media playlist.
 */
public class ServerControl {
}
