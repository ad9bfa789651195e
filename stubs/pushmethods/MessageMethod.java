// Stand-in for a bundled push SDK's internals (renamed; no registry serves it): the members app/camera/TaskRunnable uses.
package pushmethods;

import android.content.Context;
import android.content.Intent;

import pushcontext.MessageContext;

public interface MessageMethod {
    boolean handle(Context context, Intent intent, MessageContext messageContext);
}
