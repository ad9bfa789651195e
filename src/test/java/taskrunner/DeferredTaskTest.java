package taskrunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import config.SurfaceConfig;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {

    @Test
    public void openClientTaskStartsTheLaunchActivityWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app.getPackageName(), "app.Launcher");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("msg_id", "42");

        new DeferredTask(null, app, extras).run();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertEquals("42", started.getStringExtra("msg_id"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void callbackPassesTheFutureOutcomeOnWithTheFailureUnwrapped() throws Exception {
        SettableFuture<Object> succeeding = SettableFuture.create();
        SurfaceConfig succeeded = new SurfaceConfig();
        Futures.addCallback(succeeding, succeeded);
        succeeding.set("done");
        assertEquals("done", succeeded.future.get());

        SettableFuture<Object> failing = SettableFuture.create();
        SurfaceConfig failed = new SurfaceConfig();
        Futures.addCallback(failing, failed);
        IOException error = new IOException("read failed");
        failing.setException(error);
        try {
            failed.future.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
        }
    }
}
