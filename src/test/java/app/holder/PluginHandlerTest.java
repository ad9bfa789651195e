package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import channel.MethodCall;
import channel.MethodResponder;
import permissions.PermissionRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {

    /** Records the one answer a call gets. */
    private static final class Answer implements MethodResponder {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void success(Object result) {
            answers.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers.add("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    }

    private static Object call(PluginHandler plugin, String method, Object arguments) {
        Answer answer = new Answer();
        plugin.onMethodCall(new MethodCall(method, arguments), answer);
        assertEquals(1, answer.answers.size());
        return answer.answers.get(0);
    }

    @Test
    public void permissionRoleAnswersServiceStatusAndOpensAppSettings() {
        Application context = RuntimeEnvironment.getApplication();
        PluginHandler plugin = new PluginHandler(context, new HostBinding(), new PermissionRequester(), null);

        // Location services (codes 3, 4 and 5) follow the device's location switch.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        assertEquals(0, call(plugin, "checkServiceStatus", "3"));
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        assertEquals(1, call(plugin, "checkServiceStatus", "4"));
        // Code 16 (battery optimizations) is always enabled; unknown codes are not applicable.
        assertEquals(1, call(plugin, "checkServiceStatus", "16"));
        assertEquals(2, call(plugin, "checkServiceStatus", "99"));

        assertEquals(Boolean.TRUE, call(plugin, "openAppSettings", null));
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals("package:" + context.getPackageName(), started.getDataString());

        // With no activity attached, a permission request is refused.
        assertEquals("error PermissionHandler.PermissionManager", call(plugin, "requestPermissions", new ArrayList<>()));
        assertEquals("not implemented", call(plugin, "unknown", null));
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
