/*
 * Parcelable result with an int code and an AccountRequest payload, written as fields 1 and 2
 * between beginObjectHeader and finishObjectHeader. CREATOR is a ParcelableCreator built with 9.
 */
package ti;

import android.os.Parcel;
import android.os.Parcelable;

import client.connect.AccountRequest;

import ci.ParcelableBase;

import app.diagnostics.AppUtils;

import yh.ParcelableCreator;

public final class TimeoutResult extends ParcelableBase {

    public final int code;
    public final AccountRequest payload;

    public TimeoutResult(int code, AccountRequest details) {
        this.code = code;
        this.payload = details;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int objStart = AppUtils.beginObjectHeader(parcel, 20293);
        int field = 1;
        // The int is written after writeHalfWords with field number 1 and Integer.BYTES, the same
        // layout the other results use for their int fields.
        AppUtils.writeHalfWords(parcel, field, Integer.BYTES);
        parcel.writeInt(code);
        AppUtils.writeParcelable(parcel, 2, payload, flags);
        AppUtils.finishObjectHeader(parcel, objStart);
    }

    public static final Parcelable.Creator<TimeoutResult> CREATOR = new ParcelableCreator(9);

}
