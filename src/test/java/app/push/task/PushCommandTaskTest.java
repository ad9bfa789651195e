package app.push.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cache.PushCache;
import client.PushClientManager;
import command.TagsCommand;
import holder.ClientHolder;

@RunWith(RobolectricTestRunner.class)
public class PushCommandTaskTest {

    private static TagsCommand tags(String... succeeded) {
        TagsCommand command = new TagsCommand();
        command.succeedTags = Arrays.asList(succeeded);
        command.failTags = Arrays.asList("tag/sports");
        command.requestId = "r1";
        return command;
    }

    @Test
    public void setAndDeletedTagsAndAliasAreKeptInTheClientCache() throws Exception {
        PushClientManager.getInstance().context = RuntimeEnvironment.getApplication();
        PushCache cache = (PushCache) ClientHolder.registry.getPushCache();

        TagsCommand set = tags("tag/news", "tag/weather", "ali/me");
        new PushCommandTask(set, 0).execute(set);
        JSONObject stored = new JSONObject(cache.store.getString("APP_TAGS", null));
        assertTrue(stored.has("news"));
        assertTrue(stored.has("weather"));
        assertFalse(stored.has("sports"));
        assertEquals("me", PushClientManager.getInstance().alias);
        assertEquals("me", cache.store.getString("APP_ALIAS", null));

        TagsCommand deleted = tags("tag/news", "ali/me");
        new PushCommandTask(deleted, 7).execute(deleted);
        stored = new JSONObject(cache.store.getString("APP_TAGS", null));
        assertFalse(stored.has("news"));
        assertTrue(stored.has("weather"));
        assertNull(PushClientManager.getInstance().alias);
        assertNull(cache.store.getString("APP_ALIAS", null));
    }
}
