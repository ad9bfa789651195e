package app.task2;

/**
 * Refreshed on each broadcast of its receiver (SensorSession kind 7).
 */
public interface DeviceCallback {
    void refresh();
}
