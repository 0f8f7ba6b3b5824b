/*
 * Server-side receiver for binder calls. onTransact forwards every call to dispatchTransaction,
 * which checks the interface token and then reads the arguments for codes 3, 4, 6, 7, 8 and 9.
 * Only code 8 acts on what it reads: it posts a TaskRunnable with the CombinedResult to the
 * handler of the ServiceImpl this stub is cast to. The other handled codes only read their
 * arguments. Each handled code writes a no-exception reply, and any other code returns false.
 */
package ti;

import app.lifecycle.ServiceImpl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import ki.ParcelHelper;

import n.TaskRunnable;

import yh.Callback;

/**
 * Binder stub that reads incoming transactions by their code.
 */
public abstract class RemoteServiceStub extends Binder implements RemoteService, IInterface {

    @Override
    public final IBinder asBinder() {
        // Returns the stub itself as its binder.
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return dispatchTransaction(i, parcel, parcel2, i2);
    }

    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user range are offered to Binder first
        if (i > 16777215) {
            // If Binder does not handle a high code, the switch still runs, but no case matches a
            // code above 16777215, so the call returns false.
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User-range calls must carry this interface's descriptor as their token;
            // enforceInterface throws SecurityException otherwise, before any argument is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }

        switch (i) {
            case 3: {
                // Arguments are read in the order the sender wrote them: the Callback first, then
                // the IntentResult.
                Callback callback = (Callback) ParcelHelper.readParcelable(parcel, Callback.CREATOR);
                IntentResult intentResult = (IntentResult) ParcelHelper.readParcelable(parcel, IntentResult.CREATOR);
                break;
            }

            case 4: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                break;
            }

            case 6: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                break;
            }

            case 7: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            }

            case 8: {
                // Post the combined result to the service's handler
                CombinedResult combinedResult = (CombinedResult) ParcelHelper.readParcelable(parcel, CombinedResult.CREATOR);
                // Code 8 works only when this stub is a ServiceImpl; any other subclass fails here
                // with ClassCastException.
                ServiceImpl serviceInstance = (ServiceImpl) this;
                // The result is handled later on the handler's thread, and the reply below is
                // written before that task runs.
                serviceInstance.handler.post(new TaskRunnable(22, serviceInstance, combinedResult));
                break;
            }

            case 9: {
                StringListResult stringResult = (StringListResult) ParcelHelper.readParcelable(parcel, StringListResult.CREATOR);
                break;
            }

            default:
                return false;
        }
        // Every handled code gets the same empty no-exception reply, including those that only
        // read their arguments.
        parcel2.writeNoException();
        return true;
    }
}
