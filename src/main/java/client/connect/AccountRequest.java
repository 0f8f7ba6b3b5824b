/*
 * Immutable parcelable request carrying a version, an Account, a session id and a
 * GoogleSignInAccount. writeToParcel emits them as numbered fields 1 to 4 between an object header
 * that is opened first and closed last.
 */
package client.connect;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.diagnostics.AppUtils;
import creators.IndexedCreator;
import parcelable.ParcelableBase;

public final class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new IndexedCreator(20);

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is what finishObjectHeader needs at the end, so every field must
        // be written between these two calls.
        int pos = AppUtils.beginObjectHeader(dest, 20293);
        // Each int field is preceded by a writeHalfWords call with its field number and width 4;
        // the object fields 2 and 4 go through writeParcelable with the caller's flags.
        AppUtils.writeHalfWords(dest, 1, 4);
        dest.writeInt(version);
        AppUtils.writeParcelable(dest, 2, account, flags);
        AppUtils.writeHalfWords(dest, 3, 4);
        dest.writeInt(sessionId);
        AppUtils.writeParcelable(dest, 4, signInAccount, flags);
        AppUtils.finishObjectHeader(dest, pos);
    }
}
