/*
 * Parcelable result with a list of strings and a tag. writeToParcel writes the list as field 1
 * inside its own nested header and the tag as field 2, all between beginObjectHeader and
 * finishObjectHeader. CREATOR is a ParcelableCreator built with 8.
 */
package ti;

import android.os.Parcel;
import android.os.Parcelable;

import ci.ParcelableBase;

import java.util.ArrayList;
import java.util.List;

import app.diagnostics.AppUtils;

import yh.ParcelableCreator;

public final class StringListResult extends ParcelableBase {

    public final List names;
    public final String tag;

    public StringListResult(ArrayList arrayList, String str) {
        names = arrayList;
        tag = str;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        int start = AppUtils.beginObjectHeader(out, 20293);
        List names = this.names;
        // A null list skips field 1 entirely, while an empty list still writes a nested header
        // holding an empty string list.
        if (names != null) {
            int fieldStart = AppUtils.beginObjectHeader(out, 1);
            out.writeStringList(names);
            AppUtils.finishObjectHeader(out, fieldStart);
        }
        AppUtils.writeString(out, 2, tag);
        AppUtils.finishObjectHeader(out, start);
    }

    public static final Parcelable.Creator<StringListResult> CREATOR = new ParcelableCreator(8);

}
