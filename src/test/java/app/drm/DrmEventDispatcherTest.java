/*
 * Covers two DRM-side helpers. The first test wraps one listener and a main-looper Handler in a
 * ListenerHolder and builds a DrmEventDispatcher for window index 3. It fires three events and
 * shows that nothing is heard until the looper is idled; then all three arrive in order, with the
 * dispatcher's window index and a start time converted from microseconds to milliseconds. The
 * second test uses DrmSessionManagerApi.DUMMY: a SensorSession without drmInitData has crypto type
 * 0 and gets no session. One with drmInitData has type 1 and gets a session whose target is a
 * DrmException with code 6001, caused by DrmSchemeUnavailable.
 */
package app.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.camera.Builder;
import app.core.SensorSession;
import app.source.ListenerHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import source.LoadEventInfo;
import source.MediaItemKey;
import source.MediaLoadData;
import source.MediaSourceEventListener;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class DrmEventDispatcherTest {

    @Test
    public void postsEachEventToEveryListenerOnItsHandler() {
        List<String> heard = new ArrayList<>();
        List<MediaLoadData> data = new ArrayList<>();
        // Records each callback as text so that the order and arguments of delivery can be
        // compared as one list; the format callback also keeps its MediaLoadData for the time
        // checks.
        MediaSourceEventListener listener = new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, MediaItemKey key, LoadEventInfo info, MediaLoadData loadData) {
                heard.add("started " + windowIndex);
            }

            @Override
            public void onLoadError(int windowIndex, MediaItemKey key, LoadEventInfo info, MediaLoadData loadData,
                    IOException error, boolean wasCanceled) {
                heard.add("error " + error.getMessage() + " " + wasCanceled);
            }

            @Override
            public void onDownstreamFormatChanged(int windowIndex, MediaItemKey key, MediaLoadData loadData) {
                heard.add("format");
                data.add(loadData);
            }
        };
        CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
        listeners.add(new ListenerHolder(new Handler(Looper.getMainLooper()), listener));
        // Window index 3 and the key are fixed at construction; the calls below pass 2, yet the
        // listener hears 3, so that 2 is not the reported window index.
        DrmEventDispatcher dispatcher = new DrmEventDispatcher(listeners, 3, new MediaItemKey(new PeriodId()));

        dispatcher.dispatchLoadStartedDefault(new LoadEventInfo(), 2);
        dispatcher.dispatchLoadErrorDefault(new LoadEventInfo(), 2, new IOException("gone"), true);
        // This call produces the third entry, format, through onDownstreamFormatChanged, with
        // 1500000 microseconds reported as a start of 1500 ms.
        dispatcher.dispatchLoadStarted(2, null, 0, null, 1500000L);
        // Events are posted to each listener's Handler rather than called directly, so nothing is
        // recorded before the main looper runs.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("started 3", "error gone true", "format"), heard);
        assertEquals(1500L, data.get(0).mediaStartTimeMs);
        // The end time comes back as -9223372036854775807, one above Long.MIN_VALUE.
        assertEquals(-9223372036854775807L, data.get(0).mediaEndTimeMs);
    }

    @Test
    public void clearFormatsNeedNoSessionAndDrmFormatsGetAFailedOne() {
        DrmSessionManagerDefault manager = DrmSessionManagerApi.DUMMY;
        SensorSession clear = new SensorSession();
        SensorSession protectedFormat = new SensorSession();
        // Setting drmInitData to any object is enough to make this format count as protected.
        protectedFormat.drmInitData = new Object();

        assertEquals(0, manager.getCryptoType(clear));
        assertEquals(1, manager.getCryptoType(protectedFormat));
        assertNull(manager.acquireSession(null, clear));
        Builder session = manager.acquireSession(null, protectedFormat);
        // The failed session is not null: its target holds the DrmException, and the cause's class
        // is compared with assertSame, so a subclass would not pass.
        assertEquals(6001, ((DrmException) session.target).errorCode);
        assertSame(DrmSchemeUnavailable.class, ((DrmException) session.target).getCause().getClass());
    }
}
