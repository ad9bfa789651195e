/*
 * Provides a shared Closeable whose close call returns without doing anything.
 */
package app.io;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    final static public NoOpCloseable instance = new NoOpCloseable();

    @Override
    public final void close() {
        // do nothing
    }
}
