/*
 * Parcelable holder of a version and a list of items, written as int field 1 and parcelable-list
 * field 2 inside one object header.
 */
package client.connect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.diagnostics.AppUtils;
import creators.IndexedCreator;
import parcelable.ParcelableBase;

public final class ResultList extends ParcelableBase {
    public static final Parcelable.Creator<ResultList> CREATOR = new IndexedCreator(18);

    public final int version;
    /**
     * Not final, so items can be replaced after construction; whichever list is held when
     * writeToParcel runs is the one written.
     */
    public List items;

    public ResultList(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeHalfWords(dest, 1, 4);
        dest.writeInt(version);
        AppUtils.writeParcelableList(dest, 2, items);
        AppUtils.finishObjectHeader(dest, pos);
    }
}
