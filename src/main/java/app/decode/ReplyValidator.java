package app.decode;

import java.util.Arrays;

import plux.bioplux.FrameDecoder;
import protocol.ConnectionMode;

/**
 * Checks a reply packet before it is decoded: long enough for its header and closed by the
 * checksum of the bytes before it.
 */
public abstract class ReplyValidator {

    public static boolean isValid(ConnectionMode mode, byte[] reply, int headerLength) {
        if (reply == null || reply.length < headerLength) {
            return false;
        }
        return reply[reply.length - 1] == FrameDecoder.checksum(Arrays.copyOf(reply, reply.length - 1));
    }
}
