/*
 * Parcelable result of account resolution holding a version, an account binder, a Callback
 * connection result and two flags. equals compares the connection result first and then the
 * AccountAccessor that each side's binder resolves to; version and both booleans take no part, so
 * objects differing only there are equal. writeToParcel writes the five values as numbered fields
 * 1 to 5.
 */
package client.connect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import common.Callback;
import app.diagnostics.AppUtils;
import creators.IndexedCreator;
import parcelable.ParcelableBase;

public final class AccountResolution extends ParcelableBase {
    public static final Parcelable.Creator<AccountResolution> CREATOR = new IndexedCreator(21);
    public final int version;
    public final IBinder accountBinder;
    public final Callback connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClient;

    public AccountResolution(int version, IBinder accountBinder, Callback connectionResult, boolean saveDefaultAccount, boolean fromCrossClient) {
        this.version = version;
        this.accountBinder = accountBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClient = fromCrossClient;
    }

    @Override
    public final boolean equals(Object other) {
        // connectionResult on this object must be non-null, since its own equals is called on it.
        if (other == null) return false;
        if (this == other) return true;
        if (!(other instanceof AccountResolution)) return false;
        AccountResolution that = (AccountResolution) other;
        if (!this.connectionResult.equals(that.connectionResult)) return false;

        AccountAccessor thisAccountAccessor;
        // A null binder maps to a null accessor; otherwise queryLocalInterface yields the
        // in-process AccountAccessor when there is one, and any other result is wrapped in a new
        // AccountAccessorProxy with mode 1.
        if (this.accountBinder == null) {
            thisAccountAccessor = null;
        } else {
            IBinder iBinder = this.accountBinder;
            int stubVersion = AccountAccessorStub.version;
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            thisAccountAccessor = iInterface instanceof AccountAccessor ? (AccountAccessor) iInterface : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }

        AccountAccessor thatAccountAccessor = null;
        // The other object's binder is resolved the same way, so both sides are compared as
        // AccountAccessor values.
        if (that.accountBinder != null) {
            IBinder iBinder = that.accountBinder;
            int stubVersion = AccountAccessorStub.version;
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            thatAccountAccessor = iInterface instanceof AccountAccessor ? (AccountAccessor) iInterface : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        if (!com.bumptech.glide.ValueHelpers.areEqual(thisAccountAccessor, thatAccountAccessor)) return false;
        return true;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeHalfWords(dest, 1, 4);
        dest.writeInt(version);
        // The binder goes out as field 2 through writeBinder and the Callback as parcelable field
        // 3.
        AppUtils.writeBinder(dest, 2, accountBinder);
        AppUtils.writeParcelable(dest, 3, connectionResult, flags);
        AppUtils.writeHalfWords(dest, 4, 4);
        // Booleans travel as ints, 1 for true and 0 for false, under fields 4 and 5.
        dest.writeInt(saveDefaultAccount ? 1 : 0);
        AppUtils.writeHalfWords(dest, 5, 4);
        dest.writeInt(fromCrossClient ? 1 : 0);
        AppUtils.finishObjectHeader(dest, pos);
    }
}
