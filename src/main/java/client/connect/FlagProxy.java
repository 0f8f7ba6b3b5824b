/*
 * Client proxy for FlagService whose isEnabled sends transaction 7 with an empty request.
 */
package client.connect;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import stubs.ParcelCodec;

public final class FlagProxy extends BaseProxy implements FlagService {
    public FlagProxy(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel parcel = transactWithReply(obtainData(), 7);
        int codecVersion = ParcelCodec.version;
        // A reply of 0 gives false, and 1 or any other non-zero int gives true.
        boolean bl = parcel.readInt() != 0;
        parcel.recycle();
        return bl;
    }
}
