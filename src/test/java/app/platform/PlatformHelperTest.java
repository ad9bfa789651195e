/*
 * Tests two behaviours of PlatformHelper: a serial executor that hands tasks to a caller-supplied
 * scheduler one at a time, and lifecycle reporting that sends a state's name over a message
 * channel only when the state changes.
 */
package app.platform;

import static org.junit.Assert.assertEquals;

import channel.BinaryMessenger;
import channel.MessageChannel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {

    @Test
    public void execute_runsTasksOneAtATimeInOrder() {
        PlatformHelper serial = new PlatformHelper(0);
        // Every runnable handed to the scheduler waits in this deque until the test removes and
        // runs it, so the test decides when each task starts.
        ArrayDeque<Runnable> scheduled = new ArrayDeque<>();
        List<String> ran = new ArrayList<>();

        serial.execute(() -> ran.add("a"), scheduled::add);
        serial.execute(() -> ran.add("b"), scheduled::add);
        // b waits until a has run.
        assertEquals(1, scheduled.size());

        scheduled.remove().run();
        // Running a's task puts b's task on the scheduler, so the queue holds one entry again;
        // after b runs, nothing is left.
        assertEquals(1, scheduled.size());
        scheduled.remove().run();

        assertEquals(Arrays.asList("a", "b"), ran);
        assertEquals(0, scheduled.size());
    }

    @Test
    public void setLifecycleState_sendsOnlyChangedStates() {
        PlatformHelper lifecycle = new PlatformHelper();
        MessageChannel channel = new MessageChannel(new BinaryMessenger(), "flutter/lifecycle");
        // Setting the field directly makes the helper send on this channel, whose sent() list the
        // test reads back.
        lifecycle.messaging = channel;

        lifecycle.setLifecycleState(LifecycleState.RESUMED, true);
        // The repeated RESUMED adds nothing to the sent list, which is why resumed appears only
        // once below.
        lifecycle.setLifecycleState(LifecycleState.RESUMED, false);
        lifecycle.setLifecycleState(LifecycleState.INACTIVE, false);
        lifecycle.setLifecycleState(LifecycleState.PAUSED, false);

        assertEquals(Arrays.asList("AppLifecycleState.resumed", "AppLifecycleState.inactive",
                "AppLifecycleState.paused"), channel.sent());
    }
}
