/*
 * Immutable parcelable of server settings: a version, two boolean switches and two ints.
 * writeToParcel writes all five as 4-byte int fields 1 to 5 between beginObjectHeader and
 * finishObjectHeader.
 */
package client.connect;

import android.os.Parcel;
import android.os.Parcelable;

import app.diagnostics.AppUtils;
import creators.IndexedCreator;
import parcelable.ParcelableBase;

public final class ServerFlags extends ParcelableBase {
    public static final Parcelable.Creator<ServerFlags> CREATOR = new IndexedCreator(22);
    public final int version;
    public final boolean enabled;
    public final boolean verbose;
    public final int maxCount;
    public final int timeoutSec;

    public ServerFlags(int version, boolean enabled, boolean verbose, int maxCount, int timeoutSec) {
        this.version = version;
        this.enabled = enabled;
        this.verbose = verbose;
        this.maxCount = maxCount;
        this.timeoutSec = timeoutSec;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeHalfWords(dest, 1, 4);
        dest.writeInt(version);
        AppUtils.writeHalfWords(dest, 2, 4);
        // Booleans are encoded as 1 or 0, so enabled true and verbose false write 1 and then 0.
        dest.writeInt(enabled ? 1 : 0);
        AppUtils.writeHalfWords(dest, 3, 4);
        dest.writeInt(verbose ? 1 : 0);
        AppUtils.writeHalfWords(dest, 4, 4);
        dest.writeInt(maxCount);
        AppUtils.writeHalfWords(dest, 5, 4);
        dest.writeInt(timeoutSec);
        AppUtils.finishObjectHeader(dest, pos);
    }
}
