/*
 * Verifies that PushProxy.invoke passes a request to the stub set as its remote, with the URI,
 * header and body bundles intact and the very callback object the caller gave.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushStubTest {

    @Test
    public void proxyCallReachesStubWithTheRequest() throws Exception {
        FrameParser[] received = new FrameParser[1];
        InvokeCallback[] receivedCallback = new InvokeCallback[1];
        // An anonymous class body can only assign through effectively final locals, so the
        // one-element arrays hold what the stub receives.
        PushStub stub = new PushStub() {
            @Override
            public void invoke(FrameParser rq, InvokeCallback callback) {
                received[0] = rq;
                receivedCallback[0] = callback;
            }
        };
        PushProxy proxy = new PushProxy();
        proxy.remote = stub;

        FrameParser request = new FrameParser();
        request.uri = "up_msg_request_push_token";
        request.header = new Bundle();
        request.header.putString("app_id", "42");
        request.body = new Bundle();
        request.body.putInt("count", 3);
        InvokeCallback callback = new InvokeCallback();
        proxy.invoke(request, callback);

        assertEquals("up_msg_request_push_token", received[0].uri);
        assertEquals("42", received[0].header.getString("app_id"));
        assertEquals(3, received[0].body.getInt("count"));
        // assertSame rather than assertEquals: the stub must get the caller's own callback, not a
        // wrapper around it.
        assertSame(callback, receivedCallback[0]);
    }
}
