/*
 * Parcelable result holding an int code, a Callback status and AccountResolution details.
 * writeToParcel writes them as fields 1, 2 and 3 between beginObjectHeader and finishObjectHeader.
 * CREATOR is a ParcelableCreator built with 7.
 */
package ti;

import android.os.Parcel;
import android.os.Parcelable;

import client.connect.AccountResolution;

import ci.ParcelableBase;

import app.diagnostics.AppUtils;

import yh.Callback;
import yh.ParcelableCreator;

public final class CombinedResult extends ParcelableBase {
    public final int code;
    public final Callback status;
    public final AccountResolution details;

    public CombinedResult(int i, Callback callback, AccountResolution accountResolution) {
        code = i;
        status = callback;
        details = accountResolution;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = AppUtils.beginObjectHeader(out, 20293);
        // The int field is preceded by writeHalfWords with field number 1 and Integer.BYTES (4),
        // then the value itself.
        AppUtils.writeHalfWords(out, 1, Integer.BYTES);
        out.writeInt(code);
        AppUtils.writeParcelable(out, 2, status, flags);
        AppUtils.writeParcelable(out, 3, details, flags);
        // Closing uses the start position returned by beginObjectHeader, so every field write must
        // sit between these two calls.
        AppUtils.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<CombinedResult> CREATOR = new ParcelableCreator(10);

}
