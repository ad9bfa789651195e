// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package command;

import android.net.Uri;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.k;

import model.PushTarget;

public class NotifyCommand extends k {
    public PushTarget target;
    public String packageName;
    public long messageId;
    public String action;
    public String componentPackage;
    public String componentClass;
    public Uri dataUri;
    public Bundle extras = new Bundle();

    public Bundle getExtras() {
        return extras;
    }
}
