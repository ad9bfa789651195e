// Stand-in for the media player's (ExoPlayer's) media period info, renamed by the shrinker, which no
// registry serves under this name.
package player;

public class MediaPeriodInfo {
    public Object periodId;
}
