package app.parcel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushcore.OperateCommand;

/**
 * An operation may run its daily number of times; past that it is refused with 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class OperateRateLimiterTest {
    @Test
    public void refusesPastTheDailyLimit() {
        OperateCommand command = new OperateCommand(7, 2);
        assertEquals(0, OperateRateLimiter.checkOperateLimit(command));
        assertEquals(0, OperateRateLimiter.checkOperateLimit(command));
        assertEquals(1001, OperateRateLimiter.checkOperateLimit(command));
        assertEquals(0, OperateRateLimiter.checkOperateLimit(new OperateCommand(8, 2)));
    }
}
