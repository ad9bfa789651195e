package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import inject.ValueSource;
import lazy.Deferred;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A provider given to a deferred value is set once and handed to the handler waiting for it.
 */
public class TaskRunnerTest {
    @Test
    public void providedValueReachesTheHandlerWaitingForIt() {
        Deferred deferred = new Deferred();
        List<ValueSource> handed = new ArrayList<>();
        deferred.handler = handed::add;
        ValueSource provider = () -> "value";

        new TaskRunner(deferred, provider, 6).run();

        assertSame(provider, deferred.provider);
        assertEquals(List.of(provider), handed);
    }
}
