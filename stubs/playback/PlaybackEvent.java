// Stand-in for the media player's (ExoPlayer's) playback event, renamed by the shrinker, which no
// registry serves under this name.
package playback;

public class PlaybackEvent {
}
