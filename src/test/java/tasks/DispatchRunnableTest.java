package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import executor.ExecutorState;
import executor.SerialExecutorState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void sequentialWorkerRunsQueuedTasksInOrderPastAFailureAndGoesIdle() {
        SerialExecutorState executor = new SerialExecutorState();
        List<String> ran = new ArrayList<>();
        executor.queue.add((Runnable) () -> ran.add("first"));
        executor.queue.add((Runnable) () -> {
            throw new IllegalStateException("boom");
        });
        executor.queue.add((Runnable) () -> ran.add("third"));

        new DispatchRunnable(executor, 9).run();

        assertEquals(List.of("first", "third"), ran);
        assertTrue(executor.queue.isEmpty());
        assertEquals(ExecutorState.IDLE, executor.workerState);
        assertEquals(1L, executor.workerRunCount);
    }

    @Test
    public void secondWorkerLeavesTheQueueToTheRunningOne() {
        SerialExecutorState executor = new SerialExecutorState();
        List<String> ran = new ArrayList<>();
        executor.queue.add((Runnable) () -> ran.add("queued"));
        executor.workerState = ExecutorState.RUNNING;

        new DispatchRunnable(executor, 9).run();

        assertTrue(ran.isEmpty());
        assertEquals(1, executor.queue.size());
        assertEquals(0L, executor.workerRunCount);
    }
}
