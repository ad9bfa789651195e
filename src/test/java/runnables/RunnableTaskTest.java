package runnables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import latch.CountdownTask;

import org.junit.Test;

public class RunnableTaskTest {

    @Test
    public void countdownFinishesAtZeroAndRecordsAnErrorBelowIt() {
        int[] finished = {0};
        CountdownTask countdown = new CountdownTask() {
            @Override
            public void finish() {
                finished[0]++;
            }
        };
        countdown.count = 2;
        RunnableTask tick = new RunnableTask(countdown, 28);

        tick.run();
        assertEquals(1L, countdown.count);
        assertEquals(0, finished[0]);

        tick.run();
        assertEquals(0L, countdown.count);
        assertEquals(1, finished[0]);
        assertNull(countdown.error);

        tick.run();
        assertEquals(1, finished[0]);
        assertTrue(countdown.error instanceof IllegalStateException);

        countdown.cancelled = true;
        tick.run();
        assertEquals(-1L, countdown.count);
    }
}
