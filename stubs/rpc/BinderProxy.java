// Stand-in for Play services' base binder proxy (not on Maven Central): holds the remote binder
// and its interface descriptor.
package rpc;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public final int kind;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
