/*
 * Encodes small sorted string lists into a trie with ByteTrieEncoder.writeTrie, reads the written
 * Buffer back as big-endian ints, and compares them with expected node layouts. The cases are two
 * strings branching at the first byte, two sharing a prefix, and an empty string beside a
 * one-letter string.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sorted byte strings become a trie of ints: scan nodes for shared prefixes, select nodes for
 * branches, negative ints pointing to child nodes.
 */
@RunWith(RobolectricTestRunner.class)
public class ByteTrieEncoderTest {
    private static int[] trie(String... strings) {
        ArrayList<ByteString> byteStrings = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            byteStrings.add(ByteString.encodeUtf8(strings[i]));
            indexes.add(i);
        }
        Buffer node = new Buffer();
        // The indexes list holds each string's position in the input, and those positions are the
        // leaf values in the output.
        ByteTrieEncoder.writeTrie(0, node, 0, byteStrings, 0, strings.length, indexes);
        // Each node entry is one 4-byte int, so the buffer size divided by 4 gives the entry
        // count.
        int[] ints = new int[(int) node.size() / 4];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = node.readInt();
        }
        return ints;
    }

    @Test
    public void writesScanAndSelectNodes() {
        // Two strings that differ in their first byte give a select node listing 2 branches, bytes
        // a and b, followed by their indexes 0 and 1.
        assertArrayEquals(new int[] {2, -1, 'a', 'b', 0, 1}, trie("a", "b"));
        assertArrayEquals(new int[] {-1, -1, 'a', -4, 2, -1, 'b', 'c', 0, 1}, trie("ab", "ac"));
        assertArrayEquals(new int[] {-1, 0, 'a', 1}, trie("", "a"));
    }
}
