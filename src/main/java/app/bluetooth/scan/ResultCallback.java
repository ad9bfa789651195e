/*
 * Callback that reports whether a named method call succeeded or failed.
 */
package app.bluetooth.scan;

public interface ResultCallback {

    void onResult(String method, boolean success);
}
