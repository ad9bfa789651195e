package f.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callback.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

import listener.ListenerSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.PlayerHandle;
import player.PlayerImplInternal;
import player.SeekTarget;
import player.TimelineWindow;
import util.MessageHandler;

@RunWith(RobolectricTestRunner.class)
public class CreationExtrasTest {

    @Test
    public void aSeekGoesToThePlayersThreadInMicrosecondsAndTellsTheAnalyticsOnce() {
        List<Message> sent = new ArrayList<>();
        Player player = new Player(-1, sent);

        player.seekTo(1500);
        player.seekTo(2000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, sent.size());
        assertEquals(3, sent.get(0).what);
        assertEquals(1500000, ((SeekTarget) sent.get(0).obj).positionUs);
        assertEquals(2, player.pendingOperations);
        assertEquals(2, player.playbackInfo.playbackState);
        // the seek-started event is queued for the first seek only
        List<Object[]> queued = ((ListenerSet) player.analyticsCollector.devices).queued;
        assertEquals(1, queued.size());
        assertEquals(-1, queued.get(0)[0]);
        assertTrue(player.analyticsCollector.scanning);
    }

    @Test
    public void aSeekDuringAnAdIsDroppedButItsPostedUpdateSettlesThePendingCount() {
        List<Message> sent = new ArrayList<>();
        Player player = new Player(0, sent);

        player.seekTo(1500);
        assertEquals(1, player.pendingOperations);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sent.isEmpty());
        assertEquals(0, player.pendingOperations);
    }

    @Test
    public void computedValuesAreKeptPerKeyInAHashMapStore() {
        List<Object> computed = new ArrayList<>();
        CreationExtras extras = new CreationExtras(4) {
            @Override
            public Object compute(Object key) {
                computed.add(key);
                return key + "!";
            }
        };

        assertEquals("a!", extras.getOrCompute("a"));
        assertSame(extras.getOrCompute("a"), extras.getOrCompute("a"));
        assertEquals("b!", extras.getOrCompute("b"));
        assertEquals(List.of("a", "b"), computed);
    }

    /** A player on an empty timeline, in an ad group or not, whose thread messages are kept. */
    private static final class Player extends PlayerImplInternal {
        private final int adGroupIndex;

        Player(int adGroupIndex, List<Message> sent) {
            this.adGroupIndex = adGroupIndex;
            analyticsCollector = new AnalyticsCollector((looper, callback) -> new Handler(looper, callback));
            analyticsCollector.attachPlayer(this, Looper.getMainLooper());
            internalHandler = new MessageHandler(new Handler(Looper.getMainLooper(), message -> sent.add(Message.obtain(message))));
            updateHandler = new MessageHandler(new Handler(Looper.getMainLooper()));
            updateListener = new PlayerHandle();
            updateListener.player = this;
        }

        @Override
        public TimelineWindow getCurrentTimeline() {
            return TimelineWindow.empty;
        }

        @Override
        public int getCurrentWindowIndex() {
            return 0;
        }

        @Override
        public int getCurrentAdGroupIndex() {
            return adGroupIndex;
        }

        @Override
        public int getCurrentAdIndexInAdGroup() {
            return adGroupIndex;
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
