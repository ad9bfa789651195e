package com.huawei.hiresearch.common.storage.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * JSON round trips through SharedPreferences (SharedPreferencesJsonDAO) and a plain file (JsonPersist),
 * with the shared Gson adapters for byte[], DateTime and LocalDate.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonPersistenceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static class Record {
        byte[] data;
        DateTime at;
        LocalDate day;
    }

    @Test
    public void preferencesKeepObjectsAndTransformedText() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesJsonDAO dao = new SharedPreferencesJsonDAO(context, "accounts");

        dao.setValue("type", new DAOType("x.HWSignIn"), DAOType.class);
        dao.setValue("list", Arrays.asList("a", "b"), new TypeToken<List<String>>() { },
                (Function<String, String>) text -> new StringBuilder(text).reverse().toString());
        dao.setValue("type2", "");

        assertEquals("x.HWSignIn", dao.<DAOType>getValue("type", DAOType.class).getTypName());
        assertEquals("]\"b\",\"a\"[", context.getSharedPreferences("accounts", Context.MODE_PRIVATE)
                .getString("list", null));
        List<String> list = dao.getValue("list", new TypeToken<List<String>>() { },
                (Function<String, String>) text -> new StringBuilder(text).reverse().toString());
        assertEquals(Arrays.asList("a", "b"), list);
        assertNull(dao.getValue("type2", DAOType.class));
    }

    @Test
    public void fileKeepsBytesAndDatesThroughSharedAdapters() throws Exception {
        Record record = new Record();
        record.data = new byte[]{1, 2, 3};
        record.at = new DateTime(2024, 1, 5, 8, 30, DateTimeZone.forOffsetHours(8));
        record.day = new LocalDate(2024, 1, 5);
        File file = new File(folder.getRoot(), "record.json");

        new JsonPersist().write(record, file.getPath());
        Record read = new JsonPersist().read(file.getPath(), Record.class);

        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.contains("\"data\":\"AQID\"") && json.contains("\"at\":\"2024-01-05T08:30:00.000+08:00\"")
                && json.contains("\"day\":\"2024-01-05\""));
        assertArrayEquals(record.data, read.data);
        assertEquals(record.at, read.at);
        assertEquals(record.day, read.day);
    }

    @Test
    public void fileKeepsUnsetDates() throws Exception {
        Record record = new Record();
        File file = new File(folder.getRoot(), "empty.json");

        new JsonPersist().write(record, file.getPath());
        Record read = new JsonPersist().read(file.getPath(), Record.class);

        assertNull(read.at);
        assertNull(read.day);
    }
}
