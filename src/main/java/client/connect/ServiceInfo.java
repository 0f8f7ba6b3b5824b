/*
 * Immutable parcelable describing a service with nine values: three ints, two longs, two strings
 * and two more ints. writeToParcel writes them in declaration order as fields 1 to 9, giving ints
 * a width of 4 and longs a width of 8, and writing strings through writeString.
 */
package client.connect;

import android.os.Parcel;
import android.os.Parcelable;

import app.diagnostics.AppUtils;
import creators.IndexedCreator;
import parcelable.ParcelableBase;

public final class ServiceInfo extends ParcelableBase {
    /**
     * Each parcelable in this package builds its IndexedCreator with its own number, 19 for this
     * class.
     */
    public static final Parcelable.Creator<ServiceInfo> CREATOR = new IndexedCreator(19);
    public final int version;
    public final int minVersion;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final String packageName;
    public final String action;
    public final int priority;
    public final int mode;

    public ServiceInfo(int version, int minVersion, int flags, long startTime, long endTime, String packageName, String action, int priority, int mode) {
        this.version = version;
        this.minVersion = minVersion;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.packageName = packageName;
        this.action = action;
        this.priority = priority;
        this.mode = mode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeHalfWords(dest, 1, 4);
        dest.writeInt(version);
        AppUtils.writeHalfWords(dest, 2, 4);
        dest.writeInt(minVersion);
        AppUtils.writeHalfWords(dest, 3, 4);
        // The flags parameter is the parcel write flag and shadows the field, so field 3 must read
        // this.flags; without the prefix the parcel flags would be written.
        dest.writeInt(this.flags);
        // Longs get a width of 8 instead of 4, matching the eight bytes writeLong produces.
        AppUtils.writeHalfWords(dest, 4, 8);
        dest.writeLong(startTime);
        AppUtils.writeHalfWords(dest, 5, 8);
        dest.writeLong(endTime);
        // Strings have no writeHalfWords call before them; writeString takes the field number
        // itself.
        AppUtils.writeString(dest, 6, packageName);
        AppUtils.writeString(dest, 7, action);
        AppUtils.writeHalfWords(dest, 8, 4);
        dest.writeInt(priority);
        AppUtils.writeHalfWords(dest, 9, 4);
        dest.writeInt(mode);
        AppUtils.finishObjectHeader(dest, pos);
    }
}
