/*
 * Base for a Binder service stub that routes incoming transactions to handleTransaction. The
 * constructor attaches this object under the given descriptor, asBinder returns itself, and
 * subclasses override handleTransaction, which by default reports every code as unhandled.
 */
package app.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinderStub extends Binder implements IInterface {
    public InterfaceBinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Returns true when the code was handled; false is returned from onTransact to the caller as
     * unhandled.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    // Codes above the user range go to Binder; user calls must carry this interface's token.
    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            // If Binder declines a system code, it still falls through to handleTransaction.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's token doesn't match this
            // descriptor, so such calls never reach handleTransaction.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2);
    }
}
