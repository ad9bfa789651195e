package androidx.lifecycle;

import app.callback.AnalyticsCollector;
import app.platform.ResponseHandle;
import channel.MethodResponder;
import info.telvavo.api.DeviceScan;

/**
 * A task whose kind picks what it runs. Kind 23: the end of the scan period of
 * {@link AnalyticsCollector}'s scan, which stops the scan if it is still running. Kind 16: a
 * main-thread {@link ResponseHandle}'s not-implemented answer, handed on to the handle it wraps.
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
        if (kind == 16) {
            ((MethodResponder) ((ResponseHandle) target).target).notImplemented();
            return;
        }
        AnalyticsCollector collector = (AnalyticsCollector) target;
        if (collector.scanning && collector.scanner != null) {
            ((DeviceScan) collector.scanner).stopScan();
            collector.scanning = false;
        }
    }
}
