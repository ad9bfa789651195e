package androidx.lifecycle;

import app.callback.AnalyticsCollector;
import info.telvavo.api.DeviceScan;

/**
 * A task whose kind picks what it runs. Kind 23: the end of the scan period of
 * {@link AnalyticsCollector}'s scan, which stops the scan if it is still running.
 */
public final class F_2 implements Runnable {
    public final Object target;
    public final int kind;

    public F_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsCollector collector = (AnalyticsCollector) target;
        if (collector.scanning && collector.scanner != null) {
            ((DeviceScan) collector.scanner).stopScan();
            collector.scanning = false;
        }
    }
}
