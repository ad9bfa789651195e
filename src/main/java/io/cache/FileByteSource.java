/*
 * Exposes one file as a Guava ByteSource. openStream hands out a fresh stream that the caller must
 * close. read opens its own stream, registers it with a ResourceCloser and reads the whole file,
 * passing the channel size as the expected length. A failure is recorded as the closer's primary
 * exception, so errors from closing attach to it instead of replacing it.
 */
package io.cache;

import com.google.common.io.ByteSource;

import common.ThrowableSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class FileByteSource extends ByteSource {
    public final File file;

    public FileByteSource(File file) {
        this.file = file;
    }

    @Override
    public final InputStream openStream() throws IOException {
        return new FileInputStream(this.file);
    }

    @Override
    public final byte[] read() throws IOException {
        ResourceCloser resourceCloser = new ResourceCloser();
        Throwable t = null;

        try {
            FileInputStream in = new FileInputStream(this.file);
            resourceCloser.closeables.addFirst(in);
            FileChannel anyChannel = in.getChannel();
            return StreamUtils.readBytes(in, anyChannel.size());
        } catch (Throwable caughtException) {
            t = caughtException;
            resourceCloser.primaryException = t;

            Object sentinel = ThrowableSupport.ACCESS;
            if (IOException.class.isInstance(t)) {
                throw IOException.class.cast(t);
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }

            if (t instanceof Error) {
                throw (Error) t;
            }

            throw new RuntimeException(t);
        } finally {
            // This also runs on success, and then a failure while closing is thrown from here and
            // the bytes already read are discarded.
            resourceCloser.close();
        }
    }

    @Override
    public final String toString() {
        return "Files.asByteSource(" + this.file + ")";
    }
}
