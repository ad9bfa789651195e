package app.holder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Roles of the merged holder that work with its own code: the HTTP status line, the span lookup,
 * the growing key and value array, and the worker thread that runs posted tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Test
    public void writesStatusLine() {
        assertEquals("HTTP/1.1 200 OK", new TaggedHolder(Protocol.HTTP_1_1, 200, "OK").toString());
        assertEquals("HTTP/1.0 404 Not Found", new TaggedHolder(Protocol.HTTP_1_0, 404, "Not Found").toString());
    }

    @Test
    public void findsTheSpanHoldingAKey() {
        TaggedHolder spans = new TaggedHolder(new U1.a_2());
        SparseArray array = (SparseArray) spans.payload;
        array.put(0, "a");
        array.put(10, "b");
        array.put(20, "c");
        assertEquals("b", spans.findValue(15));
        assertEquals("c", spans.findValue(25));
        assertEquals("b", spans.findValue(10));
        assertEquals("a", spans.findValue(-3));
        assertEquals("a", spans.findValue(9));
    }

    @Test
    public void keepsEntriesInterleavedAndGrows() {
        TaggedHolder entries = new TaggedHolder((byte) 0, 7);
        D4.c_2[] values = new D4.c_2[5];
        for (int i = 0; i < 5; i++) {
            values[i] = new D4.c_2();
            entries.putEntry("k" + i, values[i]);
        }
        Object[] array = (Object[]) entries.payload;
        assertEquals(5, entries.mode);
        // Eight slots grow to 8 + 4 + 1 = 13 for the fifth entry.
        assertEquals(13, array.length);
        assertArrayEquals(new Object[] {"k0", values[0], "k4", values[4]},
                new Object[] {array[0], array[1], array[8], array[9]});
    }

    @Test
    public void runsPostedTasksOnItsThread() throws Exception {
        TaggedHolder worker = new TaggedHolder(0, 20);
        worker.b();
        CountDownLatch ran = new CountDownLatch(1);
        String[] threadName = new String[1];
        worker.d(new o7.f_2(() -> {
            threadName[0] = Thread.currentThread().getName();
            ran.countDown();
        }));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("Sqflite", threadName[0]);
        worker.c();
        worker.c();
        assertEquals(null, worker.payload);
    }
}
