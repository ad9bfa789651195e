/*
 * Tracks one IPC link to a push service: it holds the service proxy, watches that proxy's binder
 * for death, and reports failures to a callback. setService swaps the proxy and moves the death
 * link from the old binder to the new one. binderDied and notifyFailed both clear the proxy, set
 * state to 1 and call onConnectionFailed. unbindService2 unbinds the stored connection through the
 * SDK context, then drops it.
 */
package app.push;

import app.util.AppHelpers;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public final class PushConnectionClient implements IBinder.DeathRecipient {

    /**
     * 连接状态值, 0为初始值, 通知失败后置为1
     */
    public final AtomicInteger state;

    public ConnectionCallback callback;

    public AidlServiceConnection connection;

    /**
     * Push框架与服务之间通过IPC接口
     */
    public IPushService service;

    public PushConnectionClient(ConnectionCallback callback) {
        this.state = new AtomicInteger(0);
        this.callback = callback;
    }

    /**
     * unbind service
     */
    public final void unbindService2() {
        Log.i("PushConnectionClient", "enter unbind");
        AidlServiceConnection conn = connection;
        if (conn != null) {
            try {
                Log.i("AIDLSrvConnection", "trying to unbind service.");
                PushSdk.instance.getContext().unbindService(conn);
            } catch (Exception e) {
                AppHelpers.logException(e, new StringBuilder("on unBind service exception:"), "AIDLSrvConnection");
            }
            // Cleared even when unbind threw, so a later call does not try the same connection
            // again.
            this.connection = null;
        }
    }

    /**
     * notify failed result to upper caller.
     *
     * @param i failed result code.
     */
    public final void notifyFailed(int i) {
        Log.i("PushConnectionClient", "notifyFailed result: " + i);
        setService(null);
        state.set(1);
        ConnectionCallback callback = this.callback;
        if (callback != null) {
            callback.onConnectionFailed(i);
        }
    }

    @Override
    public final void binderDied() {
        Log.i("PushConnectionClient", "binder died.");
        setService(null);
        // A binder death is reported to the callback as an ordinary failure with code 8002002.
        notifyFailed(8002002);
    }

    public final synchronized void setService(IPushService pushService) {
        IInterface current = this.service;
        if (current != null) {
            // Unlinking first stops the old binder's death from calling binderDied after it has
            // been replaced.
            current.asBinder().unlinkToDeath(this, 0);
        }
        if (pushService != null) {
            IBinder binder = pushService.asBinder();
            try {
                binder.linkToDeath(this, 0);
            } catch (RemoteException unused) {
                // The proxy is still stored below, but no death notice will arrive for it.
                Log.e("PushConnectionClient", "link to death fail.");
            }
        }
        this.service = pushService;
    }
}
