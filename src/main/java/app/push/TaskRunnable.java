/*
 * Runnable whose kind picks one of two actions. Kind 0 calls onConnected on a ConnectionCallback
 * target. Any other kind treats the target as s.B_2 and works on its n1 member.
 */
package app.push;

import android.content.Context;
import android.util.Log;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ConnectionCallback) this.target).onConnected();
                break;
            default:
                // The cast throws ClassCastException when the target is not an s.B_2.
                s.B_2 fragment = (s.B_2) this.target;
                Context context = fragment.j();
                // When j() returns null, nothing on n1 is changed. Otherwise it calls f(1), then e
                // with a resource string.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                } else {
                    fragment.n1.f(1);
                    fragment.n1.e(context.getString(2131820804));
                }
                break;
        }
    }
}
