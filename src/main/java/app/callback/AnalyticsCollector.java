/*
 * Bridges two event sources onto one class, and the constructor that builds an instance decides
 * which role it plays. Built with a Clock, it turns player and media-load callbacks into EventTime
 * snapshots, records the latest snapshot per event id in a sparse array, and queues the event on a
 * listener set. attachPlayer must run before any callback, because every snapshot reads the
 * attached player. Built with a Context and a ResponseSender, it serves method calls and event
 * streams over a channel for Bluetooth sensor devices, keeping one DeviceSession per address and
 * one EventSink per stream key. Sensor frames arrive through onDataAvailable and are pushed to
 * every registered stream sink.
 */
package app.callback;

import analytics.EventCallback;
import analytics.EventTime;
import analytics.StateEventCallback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.F_2;

import app.receiver.SensorSession;

import channel.EventSink;
import channel.MethodCall;
import channel.MethodHandler;
import channel.MethodResponder;
import channel.StreamHandler;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;

import device.DeviceSession;

import app.bridge.DispatchingCallback;

import protocol.ErrorType;

import info.telvavo.api.DeviceCommunication;
import info.telvavo.api.DeviceScan;
import info.telvavo.api.PLUXException;
import info.telvavo.api.bioplux.BiopluxCommunication;
import info.telvavo.api.bioplux.OnBiopluxError;
import info.telvavo.api.interfaces.OnDataAvailable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import listener.ListenerSet;

import metadata.Metadata;

import player.Commands;
import player.CueGroup;
import player.MediaItem;
import player.PlaybackException;
import player.PlaybackParameters;
import player.PlaybackStateInfo;
import player.PlayerImplInternal;
import player.PlayerListener;
import player.PositionInfo;
import player.TimelineWindow;
import player.VideoSizeInfo;
import player.WindowHolder;
import player.WindowScratch;

import plugin.Plugin;

import channel.ResponseSender;

import selection.ProgressInfo;

import sensor.data.AnalogSequence;
import sensor.data.AnalogSource;

import session.CameraSessionState;
import session.ValueEventCallback;

import source.LoadEventInfo;
import source.MediaItemKey;
import source.MediaLoadData;
import source.MediaLoadEvent;
import source.MediaSourceEventListener;
import source.PeriodId;

import status.ConnectionState;

import result.ResultCode;

import step.CleanupStep;

import util.Assertions;
import util.Clock;
import util.Constants;
import util.ListenerEvent;

import video.VideoSize;

/**
 * The fields below are declared as Object and cast at each use, so their runtime types depend on
 * the constructor. A method from the other role casts them to the wrong type and throws
 * ClassCastException. For example, onMethodCall on a Clock-built instance ends in its ERROR reply,
 * because devices holds a ListenerSet rather than a HashMap.
 */
public final class AnalyticsCollector implements StreamHandler, MethodHandler, OnDataAvailable, OnBiopluxError, PlayerListener, MediaSourceEventListener, Plugin {
    // Seeking state for the player events, scanning state for the device plugin.
    public boolean scanning;
    /**
     * Player role: a SparseArray from event id to the last EventTime sent with that id. Plugin
     * role: a Handler bound to the constructing thread, used both for the scan timeout and for
     * relaying frames that are not AnalogSequence.
     */
    public final Object workQueue;
    /**
     * Player role: the ListenerSet that events are queued on, replaced by attachPlayer. Plugin
     * role: a HashMap from device address to DeviceSession, and the only registry the device
     * commands look sessions up in.
     */
    public Object devices;
    /**
     * Player role: the attached PlayerImplInternal, null until attachPlayer. Plugin role: a
     * HashMap from stream key to EventSink that onListen fills, onCancel empties and
     * onDataAvailable broadcasts to.
     */
    public Object streams;
    /**
     * Player role: the handler that attachPlayer creates from the clock. Plugin role: the
     * broadcast receiver that the plugin constructor registers.
     */
    public Object receiver;
    /**
     * Player role: the Clock. Plugin role: the ResponseSender through which every reply and stream
     * event goes out.
     */
    public final Object channel;
    /**
     * Player role: a WindowHolder passed to getPeriodByUid as scratch. Plugin role: the Android
     * Context used for permission checks and new sessions.
     */
    public final Object context;
    /**
     * Player role: a WindowScratch reused by getWindow in buildEventTime. Plugin role: the Context
     * the receiver is registered on.
     */
    public final Object window;
    /**
     * Player role: the CameraSessionState holding the timelines, the period map and the current,
     * playing and active periods. Plugin role: the DeviceScan, null until an onListen call for
     * scanDevice creates it.
     */
    public Object scanner;

    /**
     * Builds the player-side collector. No player is attached yet, so any event callback before
     * attachPlayer fails when it dereferences streams.
     */
    public AnalyticsCollector(Clock clock) {
        // getClass on the argument throws NullPointerException for a null clock, so construction
        // fails early.
        clock.getClass();
        this.channel = clock;
        int i = Constants.version;
        Looper myLooper = Looper.myLooper();
        // Threads without a Looper fall back to the main looper, so the initial listener set
        // always has a looper to deliver on.
        Looper mainLooper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.devices = new ListenerSet(mainLooper, clock, new EventCallback(9));
        WindowHolder windowHolder = new WindowHolder();
        // The same WindowHolder becomes both this.context and sessionState.period. getPeriodByUid
        // in eventTimeForPeriod and findCurrentPeriod therefore write into one shared scratch
        // object.
        this.context = windowHolder;
        this.window = new WindowScratch();
        CameraSessionState sessionState = new CameraSessionState();
        sessionState.period = windowHolder;
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        // The session state starts with no timelines and an empty period-to-window map, so
        // eventTimeForPeriod falls back to the player's current window until the state is updated.
        sessionState.timelines = ImmutableList.of();
        sessionState.windowsByPeriod = ImmutableMap.of();
        this.scanner = sessionState;
        // Only the most recent EventTime per id is kept, because put overwrites the entry for a
        // repeated id.
        this.workQueue = new SparseArray();
    }

    /**
     * Attaches the player whose state every EventTime is built from, and moves event delivery to
     * the given looper.
     */
    public void attachPlayer(PlayerImplInternal playerImplInternal, Looper looper) {
        // Re-attaching is allowed only while the session state has no timelines; otherwise
        // checkState throws. The first attach always passes because streams is still null.
        Assertions.checkState(((PlayerImplInternal) this.streams) == null || ((ImmutableList) ((CameraSessionState) this.scanner).timelines).isEmpty());
        playerImplInternal.getClass();
        this.streams = playerImplInternal;
        this.receiver = ((Clock) this.channel).createHandler(looper, null);
        ListenerSet listenerSet = (ListenerSet) this.devices;
        // The new ListenerSet is built from the old set's listeners and clock, so listeners added
        // before attachPlayer keep receiving events, now on the given looper with a CleanupStep
        // bound to this collector and the player.
        this.devices = new ListenerSet((CopyOnWriteArraySet) listenerSet.listeners, looper, (Clock) listenerSet.clock, new CleanupStep(this, playerImplInternal));
    }

    /**
     * Builds an EventTime for the given timeline, window index and optional period key. It pairs
     * the event's own position with a snapshot of the player's current timeline, window, current
     * period, position and playbackInfo.positionUs.
     */
    public EventTime buildEventTime(TimelineWindow timeline, int i, MediaItemKey mediaItemKey) {
        // A period key is meaningless against an empty timeline, so it is dropped. A caller that
        // passes an empty timeline and a key gets a null period in the event.
        if (timeline.isEmpty()) {
            mediaItemKey = null;
        }
        long j = 0;
        ((Clock) this.channel).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The event counts as current only when it targets the player's current timeline and
        // current window index. Only then are the live positions read below used for it.
        boolean z = timeline.equals(((PlayerImplInternal) this.streams).getCurrentTimeline()) && i == ((PlayerImplInternal) this.streams).getCurrentWindowIndex();
        // For an ad, the live position is used only when the current ad group and ad index match
        // the key. Any other ad in the same window records position 0.
        if (mediaItemKey != null && mediaItemKey.isAd()) {
            if (z && ((PlayerImplInternal) this.streams).getCurrentAdGroupIndex() == mediaItemKey.adGroupIndex && ((PlayerImplInternal) this.streams).getCurrentAdIndexInAdGroup() == mediaItemKey.adIndex) {
                j = ((PlayerImplInternal) this.streams).getCurrentPosition();
            }
        } else if (z) {
            j = ((PlayerImplInternal) this.streams).getContentPosition();
        } else if (!timeline.isEmpty()) {
            // For a window that is not current, the window's default start position is used,
            // converted from microseconds with usToMs. An empty timeline that is not current
            // leaves the position at 0.
            j = Constants.usToMs(timeline.getWindow(i, (WindowScratch) this.window, 0L).defaultPositionUs);
        }
        // The fields from here on describe the player's present state, whatever the event targets.
        // They go into the second half of the EventTime.
        MediaItemKey mediaItemKey2 = (MediaItemKey) ((CameraSessionState) this.scanner).currentPeriod;
        TimelineWindow currentTimeline2 = ((PlayerImplInternal) this.streams).getCurrentTimeline();
        int currentWindowIndex2 = ((PlayerImplInternal) this.streams).getCurrentWindowIndex();
        long currentPosition = ((PlayerImplInternal) this.streams).getCurrentPosition();
        PlayerImplInternal playerImplInternal = (PlayerImplInternal) this.streams;
        // updatePlaybackPositions runs after getCurrentPosition is read but before
        // playbackInfo.positionUs is read. Moving it changes which values the event records.
        playerImplInternal.updatePlaybackPositions();
        return new EventTime(elapsedRealtime, timeline, i, mediaItemKey, j, currentTimeline2, currentWindowIndex2, mediaItemKey2, currentPosition, Constants.usToMs(playerImplInternal.playbackInfo.positionUs));
    }

    /**
     * Event time for the session state's current period, used by most player callbacks.
     */
    public EventTime currentEventTime() {
        return eventTimeForPeriod((MediaItemKey) ((CameraSessionState) this.scanner).currentPeriod);
    }

    /**
     * Resolves a period key through the windowsByPeriod map. A known key yields an event on its
     * own timeline and window index. A null or unknown key falls back to the player's current
     * window with no period.
     */
    public EventTime eventTimeForPeriod(MediaItemKey mediaItemKey) {
        TimelineWindow timelineWindow;
        ((PlayerImplInternal) this.streams).getClass();
        if (mediaItemKey == null) {
            timelineWindow = null;
        } else {
            timelineWindow = (TimelineWindow) ((ImmutableMap) ((CameraSessionState) this.scanner).windowsByPeriod).get(mediaItemKey);
        }
        // getPeriodByUid writes into the shared WindowHolder and yields the window index that
        // contains the period.
        if (mediaItemKey != null && timelineWindow != null) {
            return buildEventTime(timelineWindow, timelineWindow.getPeriodByUid(mediaItemKey.periodUid, (WindowHolder) this.context).windowIndex, mediaItemKey);
        }
        int currentWindowIndex = ((PlayerImplInternal) this.streams).getCurrentWindowIndex();
        TimelineWindow currentTimeline = ((PlayerImplInternal) this.streams).getCurrentTimeline();
        // Guards against a stale index. With an empty current timeline of 0 windows and window
        // index 0, 0 >= 0 holds, so the empty timeline is used and the event records position 0.
        if (currentWindowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = TimelineWindow.empty;
        }
        return buildEventTime(currentTimeline, currentWindowIndex, null);
    }

    /**
     * Event time for a media-load callback, which reports a window index and an optional period
     * key.
     */
    public EventTime eventTimeForWindow(int i, MediaItemKey mediaItemKey) {
        TimelineWindow timelineWindow;
        ((PlayerImplInternal) this.streams).getClass();
        TimelineWindow timelineWindow2 = TimelineWindow.empty;
        // A key found in the period map goes through eventTimeForPeriod, which takes its window
        // index from the map and ignores the reported index.
        if (mediaItemKey != null) {
            if (((TimelineWindow) ((ImmutableMap) ((CameraSessionState) this.scanner).windowsByPeriod).get(mediaItemKey)) != null) {
                return eventTimeForPeriod(mediaItemKey);
            }
            // An unmapped key is paired with the empty timeline. If that timeline reports isEmpty,
            // buildEventTime then drops the key, leaving only the reported index.
            return buildEventTime(timelineWindow2, i, mediaItemKey);
        }
        // Without a key, the reported index is checked against the current timeline's window
        // count. An out-of-range index falls back to the empty timeline.
        TimelineWindow currentTimeline = ((PlayerImplInternal) this.streams).getCurrentTimeline();
        if (i < currentTimeline.getWindowCount()) {
            timelineWindow = currentTimeline;
        } else {
            timelineWindow = timelineWindow2;
        }
        return buildEventTime(timelineWindow, i, null);
    }

    /**
     * Event time for the playing period, which may differ from the current period. The volume,
     * surface size, video size and skip-silence callbacks use it.
     */
    public EventTime playingPeriodEventTime() {
        return eventTimeForPeriod((MediaItemKey) ((CameraSessionState) this.scanner).playingPeriod);
    }

    /**
     * Records the event time under its id before queuing, so the map already holds the entry when
     * the listener set runs the event. Queuing does not deliver by itself here.
     */
    public void sendEvent(EventTime eventTime, int i, ListenerEvent listenerEvent) {
        ((SparseArray) this.workQueue).put(i, eventTime);
        ((ListenerSet) this.devices).queueEvent(i, listenerEvent);
    }

    @Override
    public final void notifyLoadEvent(MediaLoadEvent mediaLoadEvent, ProgressInfo progressInfo) {
        // This load notification is stamped with the current period, not with a window index,
        // unlike the onLoad callbacks below.
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 2, new EventCallback(22));
    }

    @Override
    public final void notifyPlaybackEvent(PlaybackParameters playbackParameters) {
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 14, new ValueEventCallback(20));
    }

    @Override
    public final void notifyVideoSizeEvent(VideoSizeInfo videoSizeInfo) {
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 29, new EventCallback(26));
    }

    @Override
    public final void notifyPlayerErrorEvent(PlaybackException playbackException) {
        EventTime eventTimeForPeriod;
        PeriodId periodId;
        // The instanceof test also rejects null, so a null exception or one without a period id is
        // stamped with the current period.
        if ((playbackException instanceof PlaybackException) && (periodId = playbackException.mediaPeriodId) != null) {
            eventTimeForPeriod = eventTimeForPeriod(new MediaItemKey(periodId));
        } else {
            eventTimeForPeriod = currentEventTime();
        }
        sendEvent(eventTimeForPeriod, 10, new EventCallback(15));
    }

    @Override
    public final void notifyPlaybackStateEvent(PlaybackStateInfo playbackStateInfo) {
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 2, new ValueEventCallback(29));
    }

    @Override
    public final void notifyTimelineEvent(CueGroup cueGroup) {
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 12, new ValueEventCallback(21));
    }

    @Override
    public final void notifyPlayWhenReadyEvent(int i, boolean z) {
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 30, new EventCallback(27));
    }

    @Override
    public final void notifyRepeatModeChanged(int i) {
        EventTime currentEventTime = currentEventTime();
        sendEvent(currentEventTime, 6, new EventCallback(16));
    }

    @Override
    public final void notifyTimelineChanged(int i) {
        PlayerImplInternal playerImplInternal = (PlayerImplInternal) this.streams;
        playerImplInternal.getClass();
        CameraSessionState sessionState = (CameraSessionState) this.scanner;
        // The current period is recomputed from the player before the new timeline is stored. Both
        // must be updated before currentEventTime runs on the next line, which reads this state.
        sessionState.currentPeriod = CameraSessionState.findCurrentPeriod(playerImplInternal, (ImmutableList) sessionState.timelines, (MediaItemKey) sessionState.activePeriod, (WindowHolder) sessionState.period);
        sessionState.updateTimelines(playerImplInternal.getCurrentTimeline());
        // Sent after the state update, so the event carries the refreshed current period.
        sendEvent(currentEventTime(), 0, new EventCallback(24));
    }

    @Override
    public final void onLoadError(int i, MediaItemKey mediaItemKey, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean z) {
        // Load callbacks resolve their time through eventTimeForWindow, so a period the session
        // state does not know is still reported with its window index.
        sendEvent(eventTimeForWindow(i, mediaItemKey), 1003, new EventCallback(0));
    }

    @Override
    public final void onLoadStarted(int i, MediaItemKey mediaItemKey, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(eventTimeForWindow(i, mediaItemKey), 1000, new StateEventCallback(0));
    }

    @Override
    public final void onLoadCompleted(int i, MediaItemKey mediaItemKey, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(eventTimeForWindow(i, mediaItemKey), 1001, new ValueEventCallback(22));
    }

    @Override
    public final void notifyLoadingChanged(boolean z) {
        sendEvent(currentEventTime(), 3, new StateEventCallback(6));
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaItemKey mediaItemKey, MediaLoadData mediaLoadData) {
        sendEvent(eventTimeForWindow(i, mediaItemKey), 1005, new EventCallback(20));
    }

    @Override
    public final void notifySkipSilenceChanged(boolean z) {
        sendEvent(playingPeriodEventTime(), 23, new StateEventCallback(5));
    }

    @Override
    public final void notifyCues(List list) {
        sendEvent(currentEventTime(), 27, new EventCallback(13));
    }

    @Override
    public final void notifyPlayerStateChanged(int i, boolean z) {
        // The id -1 is used by more than one callback in this class, so each one overwrites the
        // other's entry in the event-time map.
        sendEvent(currentEventTime(), -1, new ValueEventCallback(23));
    }

    @Override
    public final void notifyPlayWhenReadyChanged(int i, boolean z) {
        sendEvent(currentEventTime(), 5, new EventCallback(8));
    }

    @Override
    public final void notifyVolumeChanged(float f) {
        sendEvent(playingPeriodEventTime(), 22, new EventCallback(25));
    }

    @Override
    public final void notifyPlaybackStateChanged(int i) {
        sendEvent(currentEventTime(), 4, new EventCallback(6));
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaItemKey mediaItemKey, MediaLoadData mediaLoadData) {
        sendEvent(eventTimeForWindow(i, mediaItemKey), 1004, new ValueEventCallback(26));
    }

    @Override
    public final void notifySurfaceSizeChanged(int i, int i2) {
        sendEvent(playingPeriodEventTime(), 24, new ValueEventCallback(28));
    }

    @Override
    public final void notifyIsPlayingChanged(boolean z) {
        sendEvent(currentEventTime(), 7, new StateEventCallback(8));
    }

    @Override
    public final void onLoadCanceled(int i, MediaItemKey mediaItemKey, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(eventTimeForWindow(i, mediaItemKey), 1002, new StateEventCallback(7));
    }

    @Override
    public final void notifyPlayerErrorChanged(PlaybackException playbackException) {
        EventTime eventTimeForPeriod;
        PeriodId periodId;
        if ((playbackException instanceof PlaybackException) && (periodId = playbackException.mediaPeriodId) != null) {
            eventTimeForPeriod = eventTimeForPeriod(new MediaItemKey(periodId));
        } else {
            eventTimeForPeriod = currentEventTime();
        }
        // Resolves the period exactly as notifyPlayerErrorEvent does, with the same id 10 but a
        // different callback, so the two overwrite each other's stored event time.
        sendEvent(eventTimeForPeriod, 10, new EventCallback(1));
    }

    @Override
    public final void notifyCommandsChanged(Commands commands) {
        sendEvent(currentEventTime(), 13, new EventCallback(3));
    }

    @Override
    public final void notifyVideoSizeChanged(VideoSize videoSize) {
        sendEvent(playingPeriodEventTime(), 25, new StateEventCallback(1));
    }

    @Override
    public final void notifyPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        // Only reason 1 clears the flag. All reasons still recompute the current period.
        if (reason == 1) {
            this.scanning = false;
        }
        PlayerImplInternal playerImplInternal = (PlayerImplInternal) this.streams;
        playerImplInternal.getClass();
        CameraSessionState sessionState = (CameraSessionState) this.scanner;
        // Unlike notifyTimelineChanged, the timelines are not updated here, because the timeline
        // itself has not changed.
        sessionState.currentPeriod = CameraSessionState.findCurrentPeriod(playerImplInternal, (ImmutableList) sessionState.timelines, (MediaItemKey) sessionState.activePeriod, (WindowHolder) sessionState.period);
        sendEvent(currentEventTime(), 11, new EventCallback(21));
    }

    @Override
    public final void notifyMetadata(Metadata metadata) {
        sendEvent(currentEventTime(), 28, new EventCallback(28));
    }

    @Override
    public final void notifyMediaItemTransition(MediaItem mediaItem, int i) {
        sendEvent(currentEventTime(), 1, new EventCallback(2));
    }

    @Override
    public final void notifySeekProcessed() {
        sendEvent(currentEventTime(), -1, new ValueEventCallback(25));
    }

    /**
     * Stops the stream named by the arguments. A non-Map argument yields an empty action, which
     * matches neither branch, and a null argument does nothing.
     */
    @Override
    public final void onCancel(final Object obj) {
        String str;
        if (obj != null) {
            if (obj instanceof Map) {
                str = (String) ((Map) obj).get("action");
            } else {
                str = "";
            }
            if (str != null) {
                if (!str.equals("scanDevice")) {
                    if (str.equals("deviceDataStream")) {
                        try {
                            // The sink is removed by its key, so data pushes stop reaching it. A
                            // missing or empty key leaves the map unchanged.
                            String str2 = (String) ((Map) obj).get("key");
                            if (str2 != null && !str2.isEmpty()) {
                                ((HashMap) this.streams).remove(str2);
                                return;
                            }
                        } catch (Exception e) {
                            Log.e("BIOSIGNAL-SDK", "deviceDataStream cancel Exception ", e);
                        }
                    }
                } else {
                    DeviceScan deviceScan = (DeviceScan) this.scanner;
                    // stopScan is called only when a scanner exists and a scan is marked running,
                    // so cancelling twice is harmless.
                    if (deviceScan != null && this.scanning) {
                        deviceScan.stopScan();
                        this.scanning = false;
                    }
                }
            }
        }
    }

    /**
     * Gets or creates the session for an address, then connects unless it is already CONNECTED.
     * Only PLUXException is caught here; other exceptions reach the caller.
     */
    public void connectDevice(String str, Integer num) {
        DeviceSession deviceSession;
        HashMap hashMap = (HashMap) this.devices;
        // An address seen before reuses its session, whatever device type is passed now.
        if (hashMap.containsKey(str)) {
            deviceSession = (DeviceSession) hashMap.get(str);
        } else {
            // Unboxing throws NullPointerException for a null type. onMethodCall checks deviceType
            // for null before calling this.
            int deviceType = num;
            Context context = (Context) this.context;
            DeviceSession deviceSession2 = new DeviceSession();
            deviceSession2.state = ConnectionState.DISCONNECTED;
            deviceSession2.enabled = true;
            deviceSession2.address = str;
            deviceSession2.deviceType = deviceType;
            deviceSession2.context = context;
            deviceSession2.listener = this;
            deviceSession2.reporter = this;
            // A failed setup is only logged. The session is still stored, and the setup is retried
            // below when communication is null.
            try {
                deviceSession2.setUpCommunication();
            } catch (Exception e) {
                Log.e("BIOSIGNAL-CTRL", "Failed to setUpCommunication", e);
            }
            hashMap.put(str, deviceSession2);
            deviceSession = deviceSession2;
        }
        try {
            if (deviceSession != null) {
                if (deviceSession.communication == null) {
                    deviceSession.setUpCommunication();
                }
                // An already connected session is left alone, so repeated connect calls do not
                // reconnect.
                if (deviceSession.state == ConnectionState.CONNECTED) {
                    return;
                }
                deviceSession.communication.connect(deviceSession.address);
            }
        } catch (PLUXException e2) {
            Log.e("BIOSIGNAL-SDK", "Failed to connect", e2);
        }
    }

    /**
     * Tears down a session and removes it from the registry. An unknown address does nothing.
     */
    public void disconnectDevice(String str) {
        HashMap hashMap = (HashMap) this.devices;
        try {
            if (hashMap.containsKey(str)) {
                DeviceSession deviceSession = (DeviceSession) hashMap.get(str);
                if (deviceSession != null) {
                    ConnectionState connectionState = deviceSession.state;
                    // A DISCONNECTED session skips the teardown but is still removed from the map.
                    if (connectionState != ConnectionState.DISCONNECTED) {
                        ConnectionState connectionState2 = ConnectionState.ACQUISITION_OK;
                        // An acquisition must be stopped before the disconnect that follows.
                        if ((connectionState == connectionState2 || connectionState == ConnectionState.ACQUISITION_TRYING) && (connectionState == connectionState2 || connectionState == ConnectionState.ACQUISITION_TRYING)) {
                            BiopluxCommunication communication = deviceSession.communication;
                            if (communication != null) {
                                communication.stop();
                            }
                        }
                        DeviceCommunication communication2 = deviceSession.communication;
                        if (communication2 != null) {
                            communication2.disconnect();
                        }
                        // After unregistering and finishing, communication is nulled, so a later
                        // connectDevice for the same address would set it up again.
                        DeviceCommunication communication3 = deviceSession.communication;
                        if (communication3 != null) {
                            communication3.unregisterReceivers();
                            deviceSession.communication.finish();
                            deviceSession.communication = null;
                        }
                    }
                    // If any call above throws PLUXException, the removal is skipped and the
                    // session stays in the map.
                    hashMap.remove(str);
                    return;
                }
            }
        } catch (PLUXException e) {
            Log.e("BIOSIGNAL-SDK", "Failed to disconnect", e);
        }
    }

    /**
     * Replies with the known sessions as maps. Every path sends exactly one reply, and only the
     * permission check uses the error channel.
     */
    public void getDeviceList(MethodResponder responseHandle) {
        ResponseSender responseSender = (ResponseSender) this.channel;
        HashMap hashMap = new HashMap();
        try {
            // From API level 31 the BLUETOOTH_SCAN permission must be granted (0 is
            // PERMISSION_GRANTED). Otherwise the call gets a NO_AUTH error.
            if (Build.VERSION.SDK_INT >= 31 && ((Context) this.context).checkSelfPermission("android.permission.BLUETOOTH_SCAN") != 0) {
                ResultCode statusCode = ResultCode.NO_AUTH;
                responseSender.sendError(responseHandle, statusCode.getCode(), statusCode.getMessage(), "");
                return;
            }
            ArrayList arrayList = new ArrayList();
            HashMap hashMap2 = (HashMap) this.devices;
            if (!hashMap2.isEmpty()) {
                for (DeviceSession deviceSession : (Collection<DeviceSession>) hashMap2.values()) {
                    BluetoothDevice bluetoothDevice = deviceSession.device;
                    // Sessions without a BluetoothDevice are left out, so the list can be shorter
                    // than the registry.
                    if (bluetoothDevice != null) {
                        HashMap hashMap3 = new HashMap();
                        hashMap3.put("deviceName", bluetoothDevice.getName());
                        hashMap3.put("address", bluetoothDevice.getAddress());
                        hashMap3.put("bondState", Integer.valueOf(bluetoothDevice.getBondState()));
                        hashMap3.put("deviceType", Integer.valueOf(bluetoothDevice.getType()));
                        // The connection state is sent as the enum constant's name.
                        hashMap3.put("connStateStr", deviceSession.state.name());
                        arrayList.add(hashMap3);
                    }
                }
            }
            hashMap.put("code", ResultCode.SUCCESS.getCode());
            hashMap.put("data", arrayList);
            responseSender.sendSuccess(responseHandle, hashMap);
        } catch (Exception e) {
            Log.e("BIOSIGNAL-SDK", "Failed to get device list", e);
            hashMap.put("code", ResultCode.ERROR.getCode());
            responseSender.sendSuccess(responseHandle, hashMap);
        }
    }

    /**
     * Starts acquisition on the session for the address. Missing arguments, an unknown address or
     * a session in the wrong state produce only a log line, never an exception.
     */
    public void startAcquisition(MethodCall methodCall, String str) {
        try {
            // Both arguments must be present. Presence is checked here, and null values are
            // handled below.
            if (!methodCall.hasArgument("samplingRate") || !methodCall.hasArgument("sources")) {
                return;
            }
            Integer num = (Integer) methodCall.argument("samplingRate");
            // A present but null sampling rate defaults to 1000.
            if (num == null) {
                num = 1000;
            }
            List list = (List) methodCall.argument("sources");
            ArrayList arrayList = new ArrayList();
            if (list != null) {
                for (Map map : (List<Map>) list) {
                    Integer num2 = (Integer) map.get("port");
                    Integer num3 = (Integer) map.get("nBits");
                    Integer num4 = (Integer) map.get("channelMask");
                    Integer num5 = (Integer) map.get("freqDivisor");
                    // A source missing any of its four fields is skipped silently, so a list of
                    // incomplete entries ends up empty and acquisition does not start.
                    if (num2 != null && num3 != null && num4 != null && num5 != null) {
                        // Only the low 8 bits of channelMask are kept. For example 300 & 255 is
                        // 44, and 255 becomes the byte -1. A value that is not an Integer throws
                        // ClassCastException, which is not caught here.
                        arrayList.add(new AnalogSource((byte) (num4.intValue() & 255), num2.intValue(), num3.intValue(), num5.intValue()));
                    }
                }
            }
            arrayList.toString();
            HashMap hashMap = (HashMap) this.devices;
            if (hashMap.containsKey(str)) {
                DeviceSession deviceSession = (DeviceSession) hashMap.get(str);
                if (deviceSession != null) {
                    int intValue = num.intValue();
                    ConnectionState connectionState = deviceSession.state;
                    // Acquisition starts only from a state outside the five listed, such as
                    // CONNECTED, and only with a communication object.
                    if (connectionState != ConnectionState.DISCONNECTED && connectionState != ConnectionState.ACQUISITION_OK && connectionState != ConnectionState.ACQUISITION_TRYING && connectionState != ConnectionState.CONNECTING && connectionState != ConnectionState.LISTEN && deviceSession.communication != null) {
                        // A positive rate and at least one valid source are required. The
                        // communication receives the rate and the list of sources.
                        if (intValue > 0 && !arrayList.isEmpty()) {
                            arrayList.toString();
                            deviceSession.communication.start(intValue, arrayList);
                            return;
                        }
                        // Without a return here, both this warning and the general failure warning
                        // are logged.
                        Log.w("BIOSIGNAL-CTRL", "Missing samplingRate or sources");
                    }
                    Log.w("BIOSIGNAL-SDK", "start acquisition failed");
                }
            }
        } catch (PLUXException e) {
            Log.e("BIOSIGNAL-SDK", "Failed to start", e);
        }
    }

    /**
     * Restarts a scan with a timeout. The scanner must already exist, which onMethodCall checks
     * before calling this.
     */
    public void startScan(MethodCall methodCall) {
        if (this.scanning) {
            ((DeviceScan) this.scanner).stopScan();
            this.scanning = false;
        }
        Object scanPeriod = methodCall.argument("scanPeriod");
        // Only a Long is accepted. An Integer or a missing scanPeriod falls back to 10000 ms.
        long delay = scanPeriod instanceof Long ? ((Long) scanPeriod).longValue() : 10000L;
        ((Handler) this.workQueue).removeCallbacksAndMessages(this);
        ((Handler) this.workQueue).postAtTime(new F_2(this, 23), this, SystemClock.uptimeMillis() + delay);
        // The flag is set before discovery starts, so stopScanDevice and onCancel can stop a scan
        // that is in progress.
        this.scanning = true;
        ((DeviceScan) this.scanner).doDiscovery();
    }

    /**
     * Opens a stream for the action in the arguments. A null argument does nothing; a non-Map
     * argument becomes an empty action and ends the stream at once.
     */
    @Override
    public final void onListen(Object obj, EventSink eventSink) {
        String str;
        if (obj != null) {
            if (obj instanceof Map) {
                str = (String) ((Map) obj).get("action");
            } else {
                str = "";
            }
            ResponseSender responseSender = (ResponseSender) this.channel;
            // A Map without an action gets an EVENT_NOT_EXIST error on the sink.
            if (str == null) {
                ResultCode statusCode = ResultCode.EVENT_NOT_EXIST;
                responseSender.sendEventError(eventSink, statusCode.getCode(), statusCode.getMessage(), "");
                return;
            }
            // Opening the scan stream only builds the DeviceScan tied to this sink; scanning
            // starts later through startScanDevice. Each new listen replaces the previous scanner.
            if (str.equals("scanDevice")) {
                Context context = (Context) this.context;
                // The same API level 31 permission rule as getDeviceList applies, but the error is
                // reported on the event sink.
                if (Build.VERSION.SDK_INT >= 31 && context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != 0) {
                    ResultCode statusCode2 = ResultCode.NO_AUTH;
                    responseSender.sendEventError(eventSink, statusCode2.getCode(), statusCode2.getMessage(), "");
                    return;
                }
                this.scanner = new DeviceScan(context, new DispatchingCallback(this, eventSink, 24));
                return;
            }
            // Any action other than the two known ones closes the stream right away.
            if (!str.equals("deviceDataStream")) {
                eventSink.endOfStream();
                return;
            }
            try {
                // A later listen with the same key replaces the earlier sink. A missing or empty
                // key registers nothing and sends nothing.
                String str2 = (String) ((Map) obj).get("key");
                if (str2 != null && !str2.isEmpty()) {
                    ((HashMap) this.streams).put(str2, eventSink);
                    return;
                }
            } catch (Exception e) {
                Log.e("BIOSIGNAL-SDK", "deviceDataStream Exception ", e);
            }
        }
    }

    /**
     * Only the error type is logged; the two string arguments are ignored.
     */
    @Override
    public final void onBiopluxError(ErrorType errorType, String str, String str2) {
        Log.e("BIOSIGNAL-SDK", "onBiopluxError: " + errorType.name());
    }

    /**
     * Sensor frames of type AnalogSequence are broadcast to the streams. Anything else is
     * forwarded as a message to the work-queue handler.
     */
    @Override
    public final void onDataAvailable(Parcelable parcelable) {
        // Each push is a map with the action, the sequence identifier and a data map of comments,
        // analog data, digital input and sequence number.
        if (parcelable instanceof AnalogSequence) {
            AnalogSequence analogSequence = (AnalogSequence) parcelable;
            HashMap hashMap = new HashMap();
            hashMap.put("action", "ACTION_DATA_PUSH");
            hashMap.put("identifier", analogSequence.identifier);
            HashMap hashMap2 = new HashMap();
            hashMap2.put("comments", analogSequence.comments);
            hashMap2.put("analogData", analogSequence.analogData);
            hashMap2.put("digitalInput", analogSequence.digitalInput);
            hashMap2.put("sequence", analogSequence.sequence);
            hashMap.put("data", hashMap2);
            // The same map instance goes to every registered sink. With no sinks the frame is
            // dropped.
            HashMap hashMap3 = (HashMap) this.streams;
            if (!hashMap3.isEmpty()) {
                for (EventSink eventSink : (Collection<EventSink>) hashMap3.values()) {
                    ((ResponseSender) this.channel).sendEvent(eventSink, hashMap);
                }
            }
            return;
        }
        // The parcelable is wrapped in a Bundle under a fixed key, and the message is sent to the
        // handler created on the constructing thread.
        Handler handler = (Handler) this.workQueue;
        Message obtainMessage = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("info.telvavo.android.sample.DeviceActivity.FRAME", parcelable);
        obtainMessage.setData(bundle);
        handler.sendMessage(obtainMessage);
    }

    @Override
    public final void onDataLost(String str, int i) {
        Log.e("BIOSIGNAL-SDK", "onDataLost: " + str + ", i " + i);
    }

    /**
     * Every handled method replies. Device commands reply TRUE even when
     * the identifier is unknown or the command is skipped. Exceptions escaping a case become an
     * ERROR method result carrying the exception message.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodResponder methodResponder) {
        // Dispatches channel method calls by name.
        ResponseSender responseSender = (ResponseSender) this.channel;
        Object arguments = methodCall.arguments;
        String identifier;
        // A missing identifier becomes the empty string, which matches no session, so device
        // commands without it do nothing.
        if (arguments != null && methodCall.hasArgument("identifier")) {
            identifier = (String) methodCall.argument("identifier");
        } else {
            identifier = "";
        }
        try {
            // The cast happens before the switch, so every method, including getPlatformVersion,
            // needs devices to be the map set by the plugin constructor.
            HashMap hashMap = (HashMap) this.devices;
            switch (methodCall.method) {
                case "getPlatformVersion":
                    responseSender.sendSuccess(methodResponder, "Android " + Build.VERSION.RELEASE);
                    return;
                case "getDeviceList":
                    getDeviceList(methodResponder);
                    return;
                case "startScanDevice":
                    // Scanning needs a scanner created by an earlier scanDevice listen; without
                    // one the reply is FALSE.
                    if (((DeviceScan) this.scanner) != null) {
                        startScan(methodCall);
                        responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                        return;
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.FALSE);
                    return;
                case "stopScanDevice":
                    // The scanning flag is cleared, so the next startScan does not stop again
                    // before starting.
                    if (this.scanning) {
                        DeviceScan deviceScan = (DeviceScan) this.scanner;
                        if (deviceScan != null) {
                            deviceScan.stopScan();
                        }
                        this.scanning = false;
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "connectDevice": {
                    String macAddress = (String) methodCall.argument("macAddress");
                    String deviceName = (String) methodCall.argument("deviceName");
                    Integer deviceType = (Integer) methodCall.argument("deviceType");
                    // deviceName must be non-empty, although only the address and type are passed
                    // on.
                    if (macAddress != null && !macAddress.isEmpty() && deviceName != null && !deviceName.isEmpty() && deviceType != null) {
                        connectDevice(macAddress, deviceType);
                        responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                        return;
                    }
                    Log.e("BIOSIGNAL-SDK", "macAddress or deviceName or deviceType is null");
                    responseSender.sendSuccess(methodResponder, Boolean.FALSE);
                    return;
                }
                case "disconnectDevice":
                    disconnectDevice(identifier);
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "startAcquisition":
                    startAcquisition(methodCall, identifier);
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "stopAcquisition":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null) {
                                ConnectionState connectionState = deviceSession.state;
                                // Stopping applies only while a session is acquiring. For any
                                // other state the call does nothing but still replies TRUE.
                                if (connectionState == ConnectionState.ACQUISITION_OK || connectionState == ConnectionState.ACQUISITION_TRYING) {
                                    BiopluxCommunication communication = deviceSession.communication;
                                    if (communication != null) {
                                        communication.stop();
                                    }
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to stop acquisition", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                // Reads sensors for any state except DISCONNECTED. The results come back through
                // the communication layer, not in this reply.
                case "readSensors":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getSensors();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to read sensors", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "getVersion":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getVersion();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to get version", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "getBattery":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getBattery();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to get battery", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "getDescription":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getDescription();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to get description", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "getSDCardSize":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getSDCardSize();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to get SDCardSize", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "getTime":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getTime();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to getTime", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "setTime": {
                    Long time = (Long) methodCall.argument("time");
                    // A missing time defaults to the current wall-clock time in milliseconds.
                    long longValue = time == null ? System.currentTimeMillis() : time;
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.setTime(longValue);
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to setTime", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                }
                case "getSessions":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            // Unlike the other getters, sessions are requested only when the state
                            // is exactly CONNECTED, so an acquiring device is skipped.
                            if (deviceSession != null && deviceSession.state == ConnectionState.CONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getSessions();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to get Sessions", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                case "getProperties":
                    try {
                        if (hashMap.containsKey(identifier)) {
                            DeviceSession deviceSession = (DeviceSession) hashMap.get(identifier);
                            if (deviceSession != null && deviceSession.state != ConnectionState.DISCONNECTED) {
                                BiopluxCommunication communication = deviceSession.communication;
                                if (communication != null) {
                                    communication.getProperties();
                                }
                            }
                        }
                    } catch (PLUXException e) {
                        Log.e("BIOSIGNAL-SDK", "Failed to get Properties", e);
                    }
                    responseSender.sendSuccess(methodResponder, Boolean.TRUE);
                    return;
                // Unknown method names are reported as not implemented instead of receiving an
                // error.
                default:
                    methodResponder.notImplemented();
                    return;
            }
        } catch (Exception e) {
            ResultCode statusCode = ResultCode.ERROR;
            responseSender.sendError(methodResponder, statusCode.getCode(), statusCode.getMessage(), e.getMessage());
        }
    }

    /**
     * Builds the device-plugin collector and registers its receiver right away, so broadcasts can
     * arrive before any method call.
     */
    public AnalyticsCollector(Context context, ResponseSender responseSender, Context receiverHost) {
        // The no-argument Handler binds to the Looper of the constructing thread, so the thread
        // building the collector must have one.
        this.workQueue = new Handler();
        this.devices = new HashMap();
        this.streams = new HashMap();
        // The sensor session is created with this collector and the tag 9, and then stored as the
        // receiver.
        SensorSession taggedReceiver = new SensorSession(this, 9);
        this.receiver = taggedReceiver;
        this.channel = responseSender;
        this.context = context;
        this.window = receiverHost;
        // From API level 33, a receiver for actions that are not system broadcasts must be
        // registered with an export flag; RECEIVER_NOT_EXPORTED keeps other apps from sending to
        // it.
        if (Build.VERSION.SDK_INT >= 33) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("info.telvavo.api.ACTION_STATE_CHANGED");
            intentFilter.addAction("info.telvavo.api.ACTION_EVENT_AVAILABLE");
            intentFilter.addAction("info.telvavo.api.ACTION_COMMAND_REPLY");
            receiverHost.registerReceiver(taggedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("info.telvavo.api.ACTION_STATE_CHANGED");
        intentFilter.addAction("info.telvavo.api.ACTION_EVENT_AVAILABLE");
        intentFilter.addAction("info.telvavo.api.ACTION_COMMAND_REPLY");
        // Earlier API levels use the overload without flags, with the same three actions.
        receiverHost.registerReceiver(taggedReceiver, intentFilter);
    }

    /**
     * This overload only logs its arguments and forwards nothing to the streams.
     */
    public void onDataAvailable(String str, int i, int[] iArr, int i2) {
        Log.e("BIOSIGNAL-SDK", "onDataAvailable 2: " + str + ", i " + i + ", ints " + Arrays.toString(iArr) + ", i1 " + i2);
    }
}
