// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package scanner;

import app.parcel.BarcodeDetector;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The barcode scanner's shared resource: how many hold it, its logger, detector and options. */
public class Function {
    public static boolean closed;

    public final Object pendingCount = new AtomicInteger(0);
    public final Object flushing = new AtomicBoolean(false);
    public final ScanLogger logger = new ScanLogger();
    public boolean thick;
    public BarcodeDetector detector;
    public Object config;
}
