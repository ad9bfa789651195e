// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers: the
// service connection that app/push/PushConnectionClient unbinds.
package app.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class AidlServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
