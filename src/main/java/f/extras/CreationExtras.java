/*
 * Base type that carries one store object and declares many operations which throw
 * AbstractMethodError unless a subclass overrides them. Map-backed instances memoize results of
 * compute through getOrCompute. getOrCompute locks the store map, so a key is computed once and
 * later calls return the stored value. seekTo and setPlaybackSpeed work only when the instance is
 * a PlayerImplInternal. Each checks the calling thread and builds new playback info. When it
 * applies a change, it counts a pending operation, sends a message to the internal handler and
 * publishes the updated info.
 */
package f.extras;

import media.IllegalSeekException;
import media.ItemInfo;
import media.KeyedStore;

import app.bridge2.ActionModeWrapper;

import app.callback.AnalyticsCollector;

import app.task.TaskRunner;

import analytics.EventTime;

import events.EventAction;

import util.Constants;
import util.MessageHandler;

import layout.AxisHelper;
import listlayout.ListLayoutManager;

import source.ContextBinding;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

import player.MediaPeriodInfo;
import player.ObjectStore;
import player.PlaybackParams;
import player.PlaybackUpdate;
import player.PlayerImplInternal;
import player.SeekTarget;
import player.TimelineWindow;

public abstract class CreationExtras {
    /**
     * Set by the int constructor to a LinkedHashMap, HashMap, KeyedStore or ObjectStore, or set
     * directly to any object; getOrCompute casts it to HashMap.
     */
    public Object store;

    public static CreationExtras forOrientation(ListLayoutManager layoutManager, int orientation) {
        // Only orientations 0 and 1 produce a helper; any other value, such as 2, throws.
        if (orientation == 0 || orientation == 1) {
            return new AxisHelper(layoutManager, orientation);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    // Operations below are implemented only by the subclasses that support them.
    public void attach(ActionModeWrapper wrapper) {
        throw new AbstractMethodError();
    }

    public String getName() {
        throw new AbstractMethodError();
    }

    public int getViewEnd(View view) {
        throw new AbstractMethodError();
    }

    public int getViewStart(View view) {
        throw new AbstractMethodError();
    }

    public int getEnd() {
        throw new AbstractMethodError();
    }

    public ItemInfo getItemInfo() {
        throw new AbstractMethodError();
    }

    public ContextBinding create(Context context) {
        throw new AbstractMethodError();
    }

    public int getStart() {
        throw new AbstractMethodError();
    }

    public int getTotalSpace() {
        throw new AbstractMethodError();
    }

    public void seekToItem(int itemIndex, long positionMs) {
        throw new AbstractMethodError();
    }

    public Object compute(Object key) {
        throw new AbstractMethodError();
    }

    public Object getOrCompute(Object key) {
        Object value;
        // Locking on the store means compute runs while the lock is held, so concurrent callers
        // for one key wait and then read the stored value instead of computing it again.
        HashMap map = (HashMap) this.store;
        synchronized (map) {
            HashMap map2 = (HashMap) this.store;
            // Because containsKey is used rather than a null check, a key whose computed value was
            // null is also cached and not recomputed.
            if (map2.containsKey(key)) {
                value = map2.get(key);
            } else {
                value = compute(key);
                map2.put(key, value);
            }
        }
        return value;
    }

    public void seekTo(long positionMs) {
        // The cast restricts this method to PlayerImplInternal instances; any other subclass gets
        // a ClassCastException.
        PlayerImplInternal playerImplInternal = (PlayerImplInternal) this;
        int itemIndex = playerImplInternal.getCurrentWindowIndex();
        playerImplInternal.checkThread();
        AnalyticsCollector analyticsCollector = playerImplInternal.analyticsCollector;
        boolean seekStarted = analyticsCollector.scanning;
        int state = 1;
        // Event 24 is sent only while the scanning flag is false, and the flag is then set, so a
        // run of seeks raises the event once.
        if (!seekStarted) {
            EventTime eventTimestamp = analyticsCollector.currentEventTime();
            analyticsCollector.scanning = true;
            analyticsCollector.sendEvent(eventTimestamp, -1, new EventAction(24));
        }
        TimelineWindow timelineWindow = playerImplInternal.playbackInfo.timeline;
        // A negative index always throws, but an index past the window count throws only for a
        // non-empty timeline: index 3 with 3 windows throws, while index 3 on an empty timeline is
        // accepted.
        if (itemIndex < 0 || (!timelineWindow.isEmpty() && itemIndex >= timelineWindow.getWindowCount())) {
            throw new IllegalSeekException();
        }
        // Incremented before the ad check, so the ignored-seek path also raises the count.
        playerImplInternal.pendingOperations++;
        if (!playerImplInternal.isPlayingAd()) {
            playerImplInternal.checkThread();
            // A state of 1 stays 1; every other state becomes 2, for example 3 becomes 2.
            int playbackState = playerImplInternal.playbackInfo.playbackState != 1 ? 2 : state;
            int previousItemIndex = playerImplInternal.getCurrentWindowIndex();
            MediaPeriodInfo copyWithPlaybackState = playerImplInternal.resolveMediaPeriod(playerImplInternal.playbackInfo.copyWithPlaybackState(playbackState), timelineWindow, playerImplInternal.resolveSeekPosition(timelineWindow, itemIndex, positionMs));
            // Callers give milliseconds, but the seek message carries microseconds.
            long positionUs = Constants.msToUs(positionMs);
            playerImplInternal.internalHandler.handler.obtainMessage(3, new SeekTarget(timelineWindow, itemIndex, positionUs)).sendToTarget();
            playerImplInternal.updatePlaybackInfo(copyWithPlaybackState, 0, 1, true, true, 1, playerImplInternal.getPlaybackPosition(copyWithPlaybackState), previousItemIndex);
            return;
        }
        // While an ad plays, no seek message is sent; the unchanged playback info is posted to the
        // listener's player as an update of type 1.
        Log.w("ExoPlayerImpl", "seekTo ignored because an ad is playing");
        PlaybackUpdate playbackUpdate = new PlaybackUpdate(playerImplInternal.playbackInfo);
        playbackUpdate.setUpdateType(1);
        PlayerImplInternal playerImplInternal2 = playerImplInternal.updateListener.player;
        MessageHandler updateHandler = playerImplInternal2.updateHandler;
        TaskRunner taskRunner = new TaskRunner(playerImplInternal2, playbackUpdate, 18);
        updateHandler.handler.post(taskRunner);
    }

    public void setPlaybackSpeed(float speed) {
        PlayerImplInternal playerImplInternal = (PlayerImplInternal) this;
        playerImplInternal.checkThread();
        PlaybackParams currentParameters = playerImplInternal.playbackInfo.playbackParameters;
        // Only the speed changes; pitch is carried over from the current parameters.
        PlaybackParams copyWithSpeed = new PlaybackParams(speed, currentParameters.pitch);
        playerImplInternal.checkThread();
        // Returning on equal parameters skips both the pending-operation increment and the
        // message, so setting the current speed again has no effect.
        if (playerImplInternal.playbackInfo.playbackParameters.equals(copyWithSpeed)) {
            return;
        }
        MediaPeriodInfo copyWithPlaybackParameters = playerImplInternal.playbackInfo.copyWithPlaybackParameters(copyWithSpeed);
        playerImplInternal.pendingOperations++;
        playerImplInternal.internalHandler.handler.obtainMessage(4, copyWithSpeed).sendToTarget();
        playerImplInternal.updatePlaybackInfo(copyWithPlaybackParameters, 0, 1, false, false, 5, -9223372036854775807L, -1);
    }

    public CreationExtras(int kind) {
        // Kind 2 gives a KeyedStore, 4 a plain HashMap and 8 an ObjectStore; every other value,
        // including 0, gives a LinkedHashMap.
        switch (kind) {
            case 1:
                this.store = new LinkedHashMap();
                break;
            case 2:
                this.store = new KeyedStore();
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            default:
                this.store = new LinkedHashMap();
                break;
            case 4:
                this.store = new HashMap();
                break;
            case 8:
                this.store = new ObjectStore();
                break;
        }
    }

    /**
     * Stores the given object itself, so the caller and this instance share it.
     */
    public CreationExtras(Object store) {
        this.store = store;
    }

    public CreationExtras() {
    }
}
