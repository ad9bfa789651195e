package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import app.bridge2.MultiRoleHelper;
import app.bridge2.PushAction;

import bridge.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkerHandlerTest {

    @Test
    public void tokenSyncIsRetriedTenTimesThenDropped() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> synced = new ArrayList<>();
        PushManager manager = new PushManager() {
            @Override
            public void syncToken(String key, PushAction action, boolean flag, HashMap params) {
                synced.add(key + " " + action + " " + flag);
            }
        };
        manager.context = context;
        MultiRoleHelper helper = MultiRoleHelper.getInstance(context);
        helper.resetCount("k1");
        helper.putExtra(PushAction.ENABLE_PUSH, "syncing");
        WorkerHandler handler = new WorkerHandler(manager, Looper.getMainLooper(), 2);

        for (int i = 0; i < 10; i++) {
            handler.dispatchMessage(Message.obtain(handler, 19, PushAction.ENABLE_PUSH.ordinal(), 0, "k1"));
        }
        assertEquals(10, synced.size());
        assertEquals("k1 ENABLE_PUSH true", synced.get(0));
        assertEquals(10, helper.getCount("k1"));

        // The eleventh attempt sends nothing and forgets the key.
        handler.dispatchMessage(Message.obtain(handler, 19, PushAction.ENABLE_PUSH.ordinal(), 0, "k1"));
        assertEquals(10, synced.size());
        assertFalse(helper.hasEntry("k1"));

        // A key that is not syncing any more is counted without a sync.
        helper.resetCount("k2");
        helper.putExtra(PushAction.ENABLE_PUSH, "synced");
        handler.dispatchMessage(Message.obtain(handler, 19, PushAction.ENABLE_PUSH.ordinal(), 0, "k2"));
        assertEquals(10, synced.size());
        assertTrue(helper.hasEntry("k2"));
        assertEquals(1, helper.getCount("k2"));
    }
}
