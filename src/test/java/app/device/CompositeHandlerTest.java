package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompositeHandlerTest {

    @Test
    public void pushPreferencesMoveToDeviceProtectedStorageOnce() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("push", 0).edit().putString("token", "abc").commit();

        CompositeHandler prefs = new CompositeHandler(context);

        Context deContext = context.createDeviceProtectedStorageContext();
        assertTrue(deContext.getSharedPreferences("move_to_de_records", 0).getBoolean("push", false));
        SharedPreferences moved = (SharedPreferences) prefs.target;
        assertEquals("abc", moved.getString("token", null));

        assertTrue(prefs.saveString("region", "eu"));
        SharedPreferences again = (SharedPreferences) new CompositeHandler(context).target;
        assertEquals("eu", again.getString("region", null));
        assertEquals("abc", again.getString("token", null));
        prefs.removePreference("token");
        assertNull(moved.getString("token", null));
    }

    @Test
    public void headersKeepTheirValuesPerFieldInOrder() {
        CompositeHandler headers = new CompositeHandler();
        assertTrue(headers.snapshotEntries().isEmpty());

        headers.addHeader("CSeq", "2");
        headers.addHeader("Accept", "application/sdp");
        headers.addHeader("CSeq", "3");

        ImmutableListMultimap entries = headers.snapshotEntries();
        assertEquals(3, entries.size());
        assertEquals(ImmutableList.of("2", "3"), entries.get("CSeq"));
        assertEquals(ImmutableList.of("CSeq", "Accept"), ImmutableList.copyOf(entries.keySet()));
        assertFalse(entries.containsKey("Session"));
    }
}
