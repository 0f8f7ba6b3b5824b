package app.content

import android.os.Parcel
import android.os.Parcelable
import app.core.JsonMapParser

/**
 * Reads a [Contact] back from a parcel, field by field in the order Contact.writeToParcel wrote
 * them.
 */
class MemberCreator : Parcelable.Creator<Contact> {

    override fun createFromParcel(parcel: Parcel): Contact =
        Contact(
            parcel.readString() ?: "",
            parcel.readValue(Long::class.java.classLoader) as Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as Long,
            JsonMapParser.parseMap(parcel.readString()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        )

    override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
}
