/*
 * Server-side Binder base that decodes incoming invoke calls and passes them to the subclass's
 * invoke. It mirrors the layout PushProxy writes.
 */
package app.push;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Push框架与服务之间Binder服务接口定义
 *
 */
public abstract class PushStub extends Binder implements IPushService {

    public static final int INVOKE_TRANSACTION = 0;

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Reads the call {@link PushProxy#invoke} writes, in the same order, and hands it to
     * {@link #invoke}.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes go to Binder's default handling, which includes the system interface
        // queries.
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws if the parcel's interface token differs from the one PushProxy writes.
        data.enforceInterface("com.hihonor.push.framework.aidl.IPushInvoke");
        FrameParser request = null;
        // A zero marker means no request was sent, and invoke then receives null.
        if (data.readInt() != 0) {
            request = new FrameParser();
            request.uri = data.readString();
            request.header = data.readBundle(Bundle.class.getClassLoader());
            request.body = data.readBundle(Bundle.class.getClassLoader());
        }
        IBinder callback = data.readStrongBinder();
        // A callback binder that is not itself an InvokeCallback is passed on as null.
        invoke(request, callback instanceof InvokeCallback ? (InvokeCallback) callback : null);
        // Writes the no-exception header, so the caller's readException returns normally.
        reply.writeNoException();
        return true;
    }
}
