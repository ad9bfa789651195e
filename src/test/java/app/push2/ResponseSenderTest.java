package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import subtitle.TimedCues;

@RunWith(RobolectricTestRunner.class)
public class ResponseSenderTest {

    @Test
    public void notificationParamsReadBothKeyFormsAndStripExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", "Hello");
        bundle.putString("gcm.n.sticky", "true");
        bundle.putString("gcm.n.count", "x");
        bundle.putString("google.c.a.udt", "1");
        bundle.putString("from", "sender");
        ResponseSender params = new ResponseSender(bundle);

        assertEquals("Hello", params.getRawValue("gcm.n.title"));
        assertTrue(params.getBoolean("gcm.n.sticky"));
        assertNull(params.getInt("gcm.n.count"));
        assertEquals("Hello", params.getLocalizedString(RuntimeEnvironment.getApplication().getResources(),
                "app", "gcm.n.title"));
        Bundle extras = params.stripExtras();
        assertEquals(2, extras.size());
        assertEquals("sender", extras.getString("from"));
        assertEquals("1", extras.getString("google.c.a.udt"));
    }

    @Test
    public void cueStoreAnswersTheCuesShownAtATime() {
        ResponseSender store = new ResponseSender(10);
        ImmutableList first = ImmutableList.of("a");
        ImmutableList second = ImmutableList.of("b");
        assertTrue(store.insertCue(cues(0, 5, first), 2));
        assertFalse(store.insertCue(cues(10, -9223372036854775807L, second), 2));

        assertEquals(first, store.getChunk(3));
        assertTrue(store.getChunk(7).isEmpty());
        assertEquals(second, store.getChunk(12));
        assertEquals(5, store.getNextSampleTime(2));
        assertEquals(10, store.getNextSampleTime(7));
        assertEquals(5, store.getAdjustedTime(7));

        store.discardBefore(12);
        assertEquals(Long.MIN_VALUE, store.getNextSampleTime(12));
        assertEquals(second, store.getChunk(12));
    }

    private static TimedCues cues(long startTimeUs, long endTimeUs, ImmutableList cues) {
        TimedCues timedCues = new TimedCues();
        timedCues.startTimeUs = startTimeUs;
        timedCues.endTimeUs = endTimeUs;
        timedCues.cues = cues;
        return timedCues;
    }
}
