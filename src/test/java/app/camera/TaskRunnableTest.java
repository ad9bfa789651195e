package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import app.callback.AnalyticsCollector;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.PlayerHolder;
import player.PlayerImplInternal;
import player.TimelineWindow;
import session.CameraSessionState;
import source.MediaItemKey;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void queueUpdateReachesTheAnalyticsCollectorsPeriodTracker() {
        AnalyticsCollector collector = new AnalyticsCollector((looper, callback) -> new Handler(looper, callback));
        collector.attachPlayer(new Player(TimelineWindow.empty), Looper.getMainLooper());
        PlayerHolder holder = new PlayerHolder();
        holder.collector = collector;
        MediaItemKey playing = new MediaItemKey(new PeriodId());
        MediaItemKey reading = new MediaItemKey(new PeriodId());

        new TaskRunnable(holder, ImmutableList.builder().add(playing).add(reading), reading, 26).run();

        CameraSessionState tracker = (CameraSessionState) collector.scanner;
        assertEquals(ImmutableList.of(playing, reading), tracker.timelines);
        assertSame(playing, tracker.activePeriod);
        assertSame(reading, tracker.playingPeriod);
        // the player's timeline is empty, so no period is current
        assertNull(tracker.currentPeriod);
    }

    @Test
    public void anEmptyQueueKeepsThePeriodsAndFindsTheCurrentOneInAFilledTimeline() {
        AnalyticsCollector collector = new AnalyticsCollector((looper, callback) -> new Handler(looper, callback));
        TimelineWindow oneWindow = new TimelineWindow() {
            @Override
            public int getWindowCount() {
                return 1;
            }
        };
        collector.attachPlayer(new Player(oneWindow), Looper.getMainLooper());
        PlayerHolder holder = new PlayerHolder();
        holder.collector = collector;
        MediaItemKey playing = new MediaItemKey(new PeriodId());
        new TaskRunnable(holder, ImmutableList.builder().add(playing), playing, 26).run();

        new TaskRunnable(holder, ImmutableList.builder(), new MediaItemKey(new PeriodId()), 26).run();

        CameraSessionState tracker = (CameraSessionState) collector.scanner;
        assertEquals(ImmutableList.of(), tracker.timelines);
        assertSame(playing, tracker.activePeriod);
        assertSame(playing, tracker.playingPeriod);
        assertSame(playing, tracker.currentPeriod);
    }

    private static final class Player extends PlayerImplInternal {
        private final TimelineWindow timeline;

        Player(TimelineWindow timeline) {
            this.timeline = timeline;
        }

        @Override
        public TimelineWindow getCurrentTimeline() {
            return timeline;
        }

        @Override
        public int getCurrentWindowIndex() {
            return 0;
        }

        @Override
        public int getCurrentAdGroupIndex() {
            return -1;
        }

        @Override
        public int getCurrentAdIndexInAdGroup() {
            return -1;
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public long getContentPosition() {
            return 0;
        }

        @Override
        public void updatePlaybackPositions() {
        }
    }
}
