package com.huawei.hiresearch.common.utli.io;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IOUtils
 *
 */
public final class IOUtils {
    private static final String TAG = IOUtils.class.getSimpleName();

    private static final int BUFF_SIZE = 4096;

    private IOUtils() {
    }

    /**
     * closeQuietly
     *
     * @param closeable Closeable
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                // Only IOException is swallowed; a runtime exception thrown by close still reaches
                // the caller.
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * copy
     *
     * @param in in
     * @param out  out
     * @return long
     * @throws IOException IOException
     */
    public static long copy(final InputStream in, final OutputStream out) throws IOException {
        // A fresh 4096-byte buffer is used for each call; neither stream is closed.
        return copy(in, out, new byte[BUFF_SIZE]);
    }

    /**
     * toInputStream
     *
     * @param data data
     * @return InputStream
     */
    public static InputStream toInputStream(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    /**
     * copy
     *
     * @param in in
     * @param out out
     * @param buffer buffer
     * @return long
     * @throws IOException IOException
     */
    public static long copy(final InputStream in, final OutputStream out, final byte[] buffer)
            throws IOException {
        // The count is a long, so copies larger than 2 GB are still counted correctly.
        long count = 0;
        int n;
        while (true) {
            // This blocks until data arrives; only -1 ends the loop, and a read of zero bytes just
            // loops again.
            n = in.read(buffer);
            if (-1 != n) {
                out.write(buffer, 0, n);
                count += n;
            } else {
                break;
            }
        }
        return count;
    }
}
