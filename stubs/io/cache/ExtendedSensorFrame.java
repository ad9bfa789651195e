// Stand-in for the logger of Guava's Closer (its suppressed-exception logging): the logger only.
package io.cache;

import java.util.logging.Logger;

public final class ExtendedSensorFrame {

    public static final Logger logger = Logger.getLogger("io.cache.ResourceCloser");

    private ExtendedSensorFrame() {
    }
}
