/*
 * Parcelable token compared, hashed and sorted by name alone, so timestamp, version and tag travel
 * with it but never affect equality or ordering. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package keyed;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;

public final class VersionedToken implements Comparable, Parcelable {

    public static final Parcelable.Creator<VersionedToken> CREATOR =
            new ParcelableCreator(1);
    public final String name;
    public final long timestamp;
    public final String tag;
    public final int version;

    public VersionedToken(int version, long timestamp, String name) {

        this.name = name;
        this.timestamp = timestamp;
        this.version = version;
        // Tokens built directly always get an empty tag; only one read from a parcel can carry
        // another.
        tag = "";
    }

    /**
     * Reads in the order writeToParcel writes: name, timestamp, version, tag. Changing one side
     * alone would misread every later field.
     */
    public VersionedToken(Parcel parcel) {

        name = parcel.readString();
        timestamp = parcel.readLong();
        version = parcel.readInt();
        tag = parcel.readString();
    }

    @Override
    public int compareTo(Object obj) {
        // Throws ClassCastException for a non-token argument; it agrees with equals, since both
        // look only at name.
        VersionedToken versionedToken = (VersionedToken) obj;

        return name.compareTo(versionedToken.name);
    }

    public int describeContents() {

        return 0;
    }

    public boolean equals(
            Object obj) {
        // A null argument fails the instanceof test and gives false.
        if (!(obj instanceof VersionedToken)) {
            return false;
        }
        VersionedToken versionedToken = (VersionedToken) obj;

        return name.equals(versionedToken.name);
    }

    public int hashCode() {

        return name.hashCode();
    }

    public String toString() {
        return name;
    }

    public void writeToParcel(
            Parcel parcel,
            int flags) {

        parcel.writeString(name);
        parcel.writeLong(timestamp);
        parcel.writeInt(version);
        parcel.writeString(tag);
    }
}
