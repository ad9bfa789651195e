package flyme.push.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import callback.PushMessageCallback;

import converter.MessageConverter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import status.PushSwitchStatus;
import status.RegisterStatus;
import status.SubAliasStatus;
import status.SubTagsStatus;
import status.UnRegisterStatus;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    /** Keeps the pass-through message it is given. */
    static final class MessageCatcher implements PushMessageCallback {
        String message;
        String extra;

        @Override
        public void onMessage(Context context, String message, String extra) {
            this.message = message;
            this.extra = extra;
        }

        @Override
        public void onNotificationArrived(Context context, MessageConverter.PushMessage message) {
        }

        @Override
        public void onNotificationClicked(Context context, MessageConverter.PushMessage message) {
        }

        @Override
        public void onPushStatus(Context context, PushSwitchStatus status) {
        }

        @Override
        public void onRegisterStatus(Context context, RegisterStatus status) {
        }

        @Override
        public void onSubAliasStatus(Context context, SubAliasStatus status) {
        }

        @Override
        public void onSubTagsStatus(Context context, SubTagsStatus status) {
        }

        @Override
        public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
        }
    }

    private static Intent messageIntent(String method) {
        Intent intent = new Intent("com.meizu.flyme.push.intent.MESSAGE");
        intent.putExtra("method", method);
        intent.putExtra("message", "hello");
        intent.putExtra("extra_app_push_task_Id", "task-7");
        intent.putExtra("extra_app_push_seq_Id", "seq-3");
        intent.putExtra("extra_app_push_task_timestamp", "1700000000");
        return intent;
    }

    @Test
    public void passThroughMessageReachesTheCallbackWithItsIds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MessageCatcher callback = new MessageCatcher();

        assertTrue(new PushMessageHandler(0).handleIntent(context, messageIntent("message"), callback));

        assertEquals("hello", callback.message);
        JSONObject extra = new JSONObject(callback.extra);
        assertEquals("task-7", extra.getString("task_id"));
        assertEquals("seq-3", extra.getString("seq_id"));
        assertEquals("1700000000", extra.getString("push_timestamp"));
    }

    @Test
    public void intentForAnotherMethodIsLeftAlone() {
        Context context = RuntimeEnvironment.getApplication();
        MessageCatcher callback = new MessageCatcher();

        assertFalse(new PushMessageHandler(0).handleIntent(context, messageIntent("push_status"), callback));
        assertEquals(null, callback.message);
    }
}
