/*
 * Runnable whose run method does nothing.
 */
package app.parcel;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run(){}
}
