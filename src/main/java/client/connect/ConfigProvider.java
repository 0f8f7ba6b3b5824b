/*
 * Binder interface for fetching a wrapped configuration object and an int version, both of which
 * may throw RemoteException.
 */
package client.connect;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.WrappedObject;

public interface ConfigProvider extends IInterface {
    public WrappedObject getConfig() throws RemoteException;

    public int getVersion() throws RemoteException;
}
