/*
 * Client side of ConfigProvider: each method sends an empty request under a transaction code, 1
 * for getConfig and 2 for getVersion as ConfigProviderStub dispatches them, and reads the reply
 * parcel.
 */
package client.connect;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.WrappedObject;
import dynamic.WrappedObjectStub;
import ipc.BaseProxy;

public final class ConfigProviderProxy extends BaseProxy implements ConfigProvider {
    public ConfigProviderProxy(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = transactWithReply(obtainData(), 2);
        int value = parcel.readInt();
        // The value has to be read before recycle, because the reply parcel goes back to the pool
        // here.
        parcel.recycle();
        return value;
    }

    @Override
    public final WrappedObject getConfig() throws RemoteException {
        Parcel parcel = this.transactWithReply(this.obtainData(), 1);
        // The strong binder in the reply becomes a WrappedObject through
        // WrappedObjectStub.asInterface.
        WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }
}
