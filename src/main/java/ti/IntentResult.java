/*
 * Parcelable result holding a request code, a result code and an Intent. writeToParcel writes the
 * two ints as fields 1 and 2 and the Intent as field 3, all between beginObjectHeader and
 * finishObjectHeader. CREATOR is a ParcelableCreator built with 7.
 */
package ti;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import ci.ParcelableBase;

import app.diagnostics.AppUtils;

import yh.ParcelableCreator;

public final class IntentResult extends ParcelableBase {

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public IntentResult(int i, int i2, Intent intent) {
        requestCode = i;
        resultCode = i2;
        data = intent;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        int start = AppUtils.beginObjectHeader(out, 20293);
        // The field number goes from 1 to 2 between the two ints, so the requestCode is written
        // before the resultCode.
        int type = 1;
        AppUtils.writeHalfWords(out, type, Integer.BYTES);
        out.writeInt(requestCode);
        type = 2;
        AppUtils.writeHalfWords(out, type, Integer.BYTES);
        out.writeInt(resultCode);
        AppUtils.writeParcelable(out, 3, data, i);
        AppUtils.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelableCreator(7);

}
