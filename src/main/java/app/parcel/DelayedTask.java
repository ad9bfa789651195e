package app.parcel;

import app.platform.PlatformHelper;

/**
 * A task handed to an executor or handler on behalf of its target; kind picks the role. Kind 9
 * runs a posted drain task; kind 14 runs one task of a {@link PlatformHelper} serial queue and then
 * lets the helper start the next one. Kind 21 (a media dispatcher's successful status) and kinds
 * 26 to 28 (a vivo push command task's listener calls) make calls that no file shows: they do
 * nothing here.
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

    public DelayedTask(Object target, Object task, int kind, boolean unused) {
        this(target, task, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((Runnable) task).run();
                return;
            case 14:
                // The next queued task starts even when this one throws.
                try {
                    ((Runnable) task).run();
                } finally {
                    ((PlatformHelper) target).runNext();
                }
                return;
            default:
                return;
        }
    }
}
