/*
 * Checks that FileByteSource returns the exact contents of a 20000-byte temp file and throws
 * FileNotFoundException once the file is gone. It also checks that ResourceCloser closes its deque
 * from the head, runs every closeable even after one fails, and throws the first failure with the
 * later ones attached as suppressed.
 */
package io.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileByteSourceTest {

    @Test
    public void readsTheWholeFileAndReportsAMissingOne() throws Exception {
        File file = File.createTempFile("source", ".bin");
        byte[] content = new byte[20000];
        // Byte i holds i cut to 8 bits, so the values cycle through 0–255 and a chunk read at the
        // wrong offset shows up as a mismatch.
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        Files.write(file.toPath(), content);

        assertArrayEquals(content, new FileByteSource(file).read());

        file.delete();
        assertThrows(FileNotFoundException.class, () -> new FileByteSource(file).read());
    }

    @Test
    public void closesLastRegisteredFirstAndKeepsTheFirstFailure() {
        List<String> closed = new ArrayList<>();
        IOException first = new IOException("first");
        IOException second = new IOException("second");
        ResourceCloser closer = new ResourceCloser();
        // addFirst puts each new closeable at the head of the deque. As a result, b, added second,
        // sits first and is expected to close first.
        closer.closeables.addFirst((Closeable) () -> {
            closed.add("a");
            throw second;
        });
        closer.closeables.addFirst((Closeable) () -> {
            closed.add("b");
            throw first;
        });

        IOException thrown = assertThrows(IOException.class, closer::close);

        assertEquals(List.of("b", "a"), closed);
        // The exception from b is thrown, and the one from a, which still ran, is attached as its
        // first suppressed exception.
        assertSame(first, thrown);
        assertSame(second, thrown.getSuppressed()[0]);
    }
}
