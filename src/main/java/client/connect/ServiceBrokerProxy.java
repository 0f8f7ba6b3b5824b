/*
 * Binder proxy that sends one service request to a remote broker in a single transaction and
 * rethrows any failure unchecked.
 */
package client.connect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import creators.IndexedCreator;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final void getService(ChannelQueryAdapter callback, ServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Request layout: interface token, the callback as a strong binder, the int 1
                // marking a request that is present, then the request body from
                // IndexedCreator.writeServiceRequest; code 46 selects the broker method.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // The callback goes through writeStrongBinder, so ChannelQueryAdapter has to be an
                // IBinder.
                data.writeStrongBinder(callback);
                data.writeInt(1);
                IndexedCreator.writeServiceRequest(request, data, 0);
                remote.transact(46, data, reply, 0);
                // readException rethrows a failure reported by the remote side, and the finally
                // block recycles both parcels whether or not anything is thrown.
                reply.readException();
                return;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // The generic cast in sneakyThrow is erased, so the original throwable, including a
            // checked RemoteException, leaves this method unwrapped even though it declares
            // nothing.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked binder exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
