// Stand-in for a media item of ExoPlayer (not on Maven Central): the type only.
package util;

public class MediaItemInfo {
}
