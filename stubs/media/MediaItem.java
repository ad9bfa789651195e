// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package media;

/**
 * Description of a media stream (its format) as a playlist declares it.
 */
public class MediaItem {
}
