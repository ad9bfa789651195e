/*
 * Confirms that SharedPrefsHolder writes to the private SharedPreferences file named
 * shared_msg_sdk of the context kept in AppContextHolder.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import core.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHolderTest {

    @Test
    public void givesTheSharedMsgSdkPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // The holder's preferences come from this context, so it is set before they are reached
        // below.
        AppContextHolder.instance.context = app;

        SharedPrefsHolder.preferences.getPreferences().edit().putBoolean("hasDefaultChannelCreated", true).commit();

        assertEquals(true, app.getSharedPreferences("shared_msg_sdk", Context.MODE_PRIVATE)
                .getBoolean("hasDefaultChannelCreated", false));
    }
}
