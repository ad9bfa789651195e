package media;

/**
 * Description of a media stream (its format) as a playlist declares it.
 */
public class MediaItem {
}
