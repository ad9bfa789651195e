// Stand-in for the band vendor's BLE library, which no registry serves: the outcome of a task (its
// error and code, null error on success) and the values it hands on.
package task;

import java.util.concurrent.atomic.AtomicReference;

import ota.DfuError;

public class TimeoutController extends TaskEvent {
    public DfuError error;
    public int code;
    public Object source;
    public final AtomicReference<Object> timeoutRef = new AtomicReference<>();
    public final AtomicReference<Object> retryRef = new AtomicReference<>();
    public final AtomicReference<Object> abortRef = new AtomicReference<>();
}
