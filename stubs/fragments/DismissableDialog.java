// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

public class DismissableDialog {
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
