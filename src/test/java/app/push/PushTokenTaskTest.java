/*
 * Checks how PushTokenTask.deliverResult routes an outcome to its ResponseSender: a success
 * carrying a PushTokenResult sets the result, a success carrying any other object becomes an
 * internal-error ApiException, and a failure is passed on unchanged with no result.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.entity.PushTokenResult;
import app.task.ResponseSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTaskTest {

    @Test
    public void deliversTheTokenOrAnErrorToTheListener() {
        PushTokenTask task = new PushTokenTask();
        task.listener = new ResponseSender();
        PushTokenResult token = new PushTokenResult();
        task.deliverResult(ErrorEnum.SUCCESS.toApiException(), token);
        assertSame(token, task.listener.result);
        assertNull(task.listener.error);

        task.listener = new ResponseSender();
        // Success status but the payload is a String, not a PushTokenResult, so the listener gets
        // ERROR_INTERNAL_ERROR and no result.
        task.deliverResult(ErrorEnum.SUCCESS.toApiException(), "not a token");
        assertNull(task.listener.result);
        assertEquals(ErrorEnum.ERROR_INTERNAL_ERROR.code, ((ApiException) task.listener.error).errorCode);

        task.listener = new ResponseSender();
        ApiException failure = new ApiException(907122030, "failed");
        // The failure wins even though a valid token is supplied alongside it.
        task.deliverResult(failure, token);
        assertSame(failure, task.listener.error);
        assertNull(task.listener.result);
    }
}
