/*
 * Collects Closeable resources in a deque and closes all of them in one call, always taking from
 * the front, so callers that push with addFirst get them back in reverse order. A caller that has
 * already failed sets primaryException before calling close; close errors are then only attached
 * to that exception, and close returns normally. Without one, the first close error is rethrown
 * after every resource has been tried.
 */
package io.cache;

import app.media.MultiTypeHandler;
import common.ThrowableSupport;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Closes registered resources, last registered first, keeping the first failure
 * and attaching later ones to it as suppressed exceptions.
 */
public final class ResourceCloser implements Closeable {
    public static final MultiTypeHandler DEFAULT_LIMIT = new MultiTypeHandler(29);
    public final MultiTypeHandler guard;
    /**
     * Elements must be Closeable, because close casts each one as it removes it.
     */
    public final ArrayDeque closeables;
    public Throwable primaryException;

    public ResourceCloser() {
        MultiTypeHandler limit = DEFAULT_LIMIT;
        this.closeables = new ArrayDeque(4);
        this.guard = limit;
    }

    public final void close() throws IOException {
        Throwable primary = this.primaryException;

        Closeable resource;
        Throwable arg;
        while(!this.closeables.isEmpty()) {
            resource = (Closeable)this.closeables.removeFirst();

            try {
                resource.close();
            } catch (Throwable closeException) {
                Throwable e = closeException;

                if (primary == null) {
                    primary = e;
                } else if (primary != e) {
                    arg = e;

                    try {
                        primary.addSuppressed(arg);
                    } catch (Throwable suppressException) {
                        Logger logger = ExtendedSensorFrame.logger;
                        Level suppressingThrowable = Level.WARNING;
                        String message = "Suppressing exception thrown when closing " + resource;
                        logger.log(suppressingThrowable, message, arg);
                    }
                }
            }
        }

        // Throws only when the failure came from closing; a primary exception set by the caller is
        // left for the caller to throw.
        if (this.primaryException == null && primary != null) {
            Object sentinel = ThrowableSupport.ACCESS;
            if (IOException.class.isInstance(primary)) {
                throw IOException.class.cast(primary);
            }

            if (primary instanceof RuntimeException) {
                throw (RuntimeException) primary;
            }

            if (primary instanceof Error) {
                throw (Error) primary;
            }

            // Checked throwables other than IOException are wrapped in AssertionError.
            throw new AssertionError(primary);
        }
    }

}
