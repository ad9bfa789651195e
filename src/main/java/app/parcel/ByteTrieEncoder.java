/*
 * Encodes a sorted list of byte strings into a flat trie of big-endian ints in an okio Buffer, so
 * that each string leads to its int from indexes. writeTrie recurses over a range of strings at
 * one byte offset. Each call writes either a select node (branch count, prefix index, one byte per
 * branch, then one int per branch) or a scan node (negated prefix length, prefix index, prefix
 * bytes, then one int). A non-negative branch int is a result index, and a negative one is the
 * negated int position of a child node. Children are built in a separate buffer that is appended
 * after the parent, so positions counted from nodeOffset stay valid.
 */
package app.parcel;

import okio.Buffer;
import okio.ByteString;

import java.util.ArrayList;

public abstract class ByteTrieEncoder {
    /**
     * Writes the trie node for the sorted byte strings in [fromIndex, toIndex) into node,
     * appending child nodes after it; negative ints point to child nodes.
     */
    public static void writeTrie(long nodeOffset, Buffer node, int byteStringOffset, ArrayList byteStrings, int fromIndex, int toIndex, ArrayList indexes) {
        // The range must hold at least one string, or there is nothing to branch on.
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Every string must reach the current offset; a shorter one would mean the caller split
        // the range wrongly.
        for (int i = fromIndex; i < toIndex; i++) {
            if (((ByteString) byteStrings.get(i)).size() < byteStringOffset) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        ByteString from = (ByteString) byteStrings.get(fromIndex);
        ByteString to = (ByteString) byteStrings.get(toIndex - 1);
        int prefixIndex;
        // A string that ends exactly at this offset is the prefix match for the node; sorting puts
        // it first, so its index is stored and it is dropped from the range.
        if (byteStringOffset == from.size()) {
            prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
            fromIndex++;
            from = (ByteString) byteStrings.get(fromIndex);
        } else {
            prefixIndex = -1;
        }
        // Because the list is sorted, equal bytes at the first and last string mean every string
        // in the range shares that byte, so a scan node is enough; otherwise a select node is
        // needed.
        if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
            // Select node: one branch per distinct byte at this offset.
            int selectChoiceCount = 1;
            // Counts distinct bytes by counting changes between neighbours, which is valid only
            // for sorted input; bytes a,a,b,c give 3.
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (((ByteString) byteStrings.get(i - 1)).getByte(byteStringOffset) != ((ByteString) byteStrings.get(i)).getByte(byteStringOffset)) {
                    selectChoiceCount++;
                }
            }
            long size = node.size();
            long intSize = 4;
            // Children start after the ints already in node, the 2 header ints, and one byte int
            // plus one pointer int per branch; with nodeOffset 0, an empty node and 2 choices,
            // they start at int 6.
            long childNodesOffset = size / intSize + nodeOffset + 2 + selectChoiceCount * 2;
            node.writeInt(selectChoiceCount);
            node.writeInt(prefixIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                byte rangeByte = ((ByteString) byteStrings.get(i)).getByte(byteStringOffset);
                if (i == fromIndex || rangeByte != ((ByteString) byteStrings.get(i - 1)).getByte(byteStringOffset)) {
                    // Bytes are written unsigned, so 0x80 becomes 128 rather than -128.
                    node.writeInt(rangeByte & 0xff);
                }
            }
            Buffer childNodes = new Buffer();
            int rangeEnd;
            for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                byte rangeByte = ((ByteString) byteStrings.get(fromIndex)).getByte(byteStringOffset);
                // rangeEnd grows while strings keep the same byte at this offset, so [fromIndex,
                // rangeEnd) is one branch.
                int rangeStart = rangeEnd = fromIndex + 1;
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex;
                        break;
                    }
                    if (rangeByte != ((ByteString) byteStrings.get(rangeEnd)).getByte(byteStringOffset)) {
                        break;
                    }
                    rangeEnd++;
                }
                // A branch of a single string that ends right after this byte needs no child node,
                // so its index is written directly as the branch value.
                if (rangeStart == rangeEnd && byteStringOffset + 1 == ((ByteString) byteStrings.get(fromIndex)).size()) {
                    node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                } else {
                    // The pointer is the child's absolute int position, negated; in the example
                    // above, the first child gets -6.
                    node.writeInt((int) (childNodes.size() / intSize + childNodesOffset) * -1);
                    writeTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, fromIndex, rangeEnd, indexes);
                }
            }
            // Children are appended only after all branch ints, which matches the position
            // reserved in childNodesOffset.
            node.write(childNodes, childNodes.size());
            return;
        }
        // Scan node: all byte strings share a common prefix from this offset.
        int min = Math.min(from.size(), to.size());
        int prefixLength = 0;
        // Counts the bytes that the first and last strings share from the offset; sorting makes
        // this prefix common to the whole range.
        for (int i = byteStringOffset; i < min && from.getByte(i) == to.getByte(i); i++) {
            prefixLength++;
        }
        long size = node.size();
        long intSize = 4;
        // Children start after 2 header ints, prefixLength byte ints and one pointer int.
        long childNodesOffset = size / intSize + nodeOffset + 2 + prefixLength + 1L;
        // The negated length marks a scan node; a select node starts with a positive branch count.
        node.writeInt(-prefixLength);
        node.writeInt(prefixIndex);
        int prefixEnd = byteStringOffset + prefixLength;
        for (; byteStringOffset < prefixEnd; byteStringOffset++) {
            node.writeInt(from.getByte(byteStringOffset) & 0xff);
        }
        // With one string left, it must end exactly at the prefix, and its index closes the node
        // instead of a pointer.
        if (fromIndex + 1 == toIndex) {
            if (prefixEnd != ((ByteString) byteStrings.get(fromIndex)).size()) {
                throw new IllegalStateException("Check failed.");
            }
            node.writeInt(((Number) indexes.get(fromIndex)).intValue());
            return;
        }
        Buffer childNodes = new Buffer();
        // childNodes is still empty, so this pointer is simply -childNodesOffset.
        node.writeInt((int) (childNodes.size() / intSize + childNodesOffset) * -1);
        writeTrie(childNodesOffset, childNodes, prefixEnd, byteStrings, fromIndex, toIndex, indexes);
        node.write(childNodes, childNodes.size());
    }
}
