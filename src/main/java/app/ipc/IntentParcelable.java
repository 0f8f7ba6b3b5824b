/*
 * Wraps a single Intent for writing into a Parcel, storing it as field 1 inside an object header.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creator.IndexedCreator;
import parcelable.ParcelableBase;
import app.diagnostics.AppUtils;

public final class IntentParcelable extends ParcelableBase
{
    public final Intent intent;

    public static final Parcelable.Creator <IntentParcelable> CREATOR = new IndexedCreator(14);

    @Override public void writeToParcel(Parcel out, int flags)
    {
        // The returned header value is passed back to finishObjectHeader, so any new field writes
        // belong between these two calls.
        int header = AppUtils.beginObjectHeader(out, 20293);
        AppUtils.writeParcelable(out, 1, intent, flags);
        AppUtils.finishObjectHeader(out, header);
    }

    public IntentParcelable(Intent intent)
    {
        this.intent = intent;
    }
}
