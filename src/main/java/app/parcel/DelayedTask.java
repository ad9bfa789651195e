package app.parcel;

import app.platform.PlatformHelper;

/**
 * A task handed to an executor on behalf of its target. Kind 14 runs one task of a
 * {@link PlatformHelper} serial queue and then lets the helper start the next one.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final Object task;
    public final int kind;

    public DelayedTask(Object target, Object task, int kind) {
        this.target = target;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The next queued task starts even when this one throws.
        try {
            ((Runnable) task).run();
        } finally {
            ((PlatformHelper) target).runNext();
        }
    }
}
