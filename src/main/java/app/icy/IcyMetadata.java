/*
 * Holds one metadata item, the raw bytes plus an optional title and url, and can be written to and
 * rebuilt from an Android Parcel. applyTo copies the title into a CommunityListItem when there is
 * one. Equality and hash code use only the raw bytes, so two items with the same bytes but a
 * different title or url count as equal.
 */
package app.icy;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.CommunityItemViewHolder;
import app.media.CommunityListItem;

import java.util.Arrays;

public final class IcyMetadata implements CommunityItemViewHolder {
    public static final Parcelable.Creator<IcyMetadata> CREATOR = new android.support.v4.media.a_2(26);

    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override // app.media.CommunityItemViewHolder
    public final void applyTo(CommunityListItem communityListItem) {
        String str = this.title;
        if (str != null) {
            communityListItem.title = str;
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IcyMetadata.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.rawMetadata, ((IcyMetadata) obj).rawMetadata);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"", this.title, this.url, Integer.valueOf(this.rawMetadata.length));
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order of bytes, title, url must match the read order in the Parcel
        // constructor.
        parcel.writeByteArray(this.rawMetadata);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    public IcyMetadata(Parcel parcel) {
        byte[] bytes = parcel.createByteArray();
        // A null byte array from the parcel throws NullPointerException here instead of producing
        // an item with no bytes.
        bytes.getClass();
        this.rawMetadata = bytes;
        this.title = parcel.readString();
        this.url = parcel.readString();
    }
}
