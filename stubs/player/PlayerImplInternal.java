// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role, app/task/TaskRunner and f/extras/CreationExtras call:
// only the members they use. The shrinker merged the player's base class into CreationExtras.
package player;

import android.view.Surface;

import app.callback.AnalyticsCollector;
import f.extras.CreationExtras;
import listener.ListenerSet;
import model.Session;
import playback.PlayerHandle;
import util.MessageHandler;

import java.util.ArrayList;
import java.util.List;

/** The player the analytics are attached to. */
public abstract class PlayerImplInternal extends CreationExtras {
    public MediaPeriodInfo playbackInfo = new MediaPeriodInfo();
    public MediaDetails mediaDetails;
    public AnalyticsCollector analyticsCollector;
    public Session session;
    public ListenerSet listeners;
    public MessageHandler internalHandler;
    public MessageHandler updateHandler;
    public PlayerHandle updateListener;
    public final List periodHolders = new ArrayList();
    public final WindowHolder periodWindow = new WindowHolder();
    public int pendingOperations;
    public int pendingReason;
    public boolean hasPendingReason;
    public int pendingChange;
    public int pendingIndex;
    public long pendingPosition;
    public Surface surface;

    public abstract TimelineWindow getCurrentTimeline();

    public abstract int getCurrentWindowIndex();

    /** Whether skipping silence is on, and the listeners told when it changes (app/bridge/ControlUpdateTask). */
    public boolean enabled;
    public listener.ListenerSet handler;

    public abstract int getCurrentAdGroupIndex();

    public abstract int getCurrentAdIndexInAdGroup();

    public abstract long getCurrentPosition();

    public abstract long getContentPosition();

    public abstract void updatePlaybackPositions();

    public void checkThread() {
    }

    public boolean isPlayingAd() {
        return getCurrentAdGroupIndex() != -1;
    }

    public Object resolveSeekPosition(TimelineWindow timeline, int windowIndex, long positionMs) {
        return null;
    }

    public MediaPeriodInfo resolveMediaPeriod(MediaPeriodInfo info, TimelineWindow timeline, Object periodPosition) {
        return info;
    }

    public long getPlaybackPosition(MediaPeriodInfo info) {
        return info.positionUs;
    }

    /** Takes the new playback info. */
    public void updatePlaybackInfo(MediaPeriodInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldWindowIndex) {
        this.playbackInfo = info;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
