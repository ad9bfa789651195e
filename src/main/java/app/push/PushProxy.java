/*
 * Client-side proxy that packs an invoke call into a Parcel and sends it over the remote binder as
 * transaction 1 (IBinder.FIRST_CALL_TRANSACTION). It writes the fields in exactly the order
 * PushStub.onTransact reads them.
 */
package app.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PushProxy implements IPushService {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void invoke(FrameParser frameParser, InvokeCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.hihonor.push.framework.aidl.IPushInvoke");
            // A non-zero marker tells the stub that the uri, header and body follow.
            obtain.writeInt(1);
            obtain.writeString(frameParser.uri);
            obtain.writeBundle(frameParser.header);
            obtain.writeBundle(frameParser.body);
            obtain.writeStrongBinder(callback);
            if (!this.remote.transact(1, obtain, obtain2, 0)) {
                int i = PushStub.INVOKE_TRANSACTION;
            }
            // Rethrows any exception the remote side wrote into the reply. Both parcels are
            // recycled in finally whether or not it throws.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
