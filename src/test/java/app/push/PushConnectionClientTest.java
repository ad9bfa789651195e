package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushConnectionClientTest {

    @Test
    public void deathOfTheServiceIsReportedAsFailure8002002() {
        int[] failure = new int[1];
        PushConnectionClient client = new PushConnectionClient(new ConnectionCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onConnectionFailed(int errorCode) {
                failure[0] = errorCode;
            }
        });
        client.setService(new PushStub() {
            @Override
            public void invoke(FrameParser rq, InvokeCallback callback) {
            }
        });

        client.binderDied();

        assertEquals(8002002, failure[0]);
        assertEquals(1, client.state.get());
        assertNull(client.service);
    }
}
