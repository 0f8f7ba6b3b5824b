package app.content

import android.os.Parcel
import android.os.Parcelable
import app.sync.Identifiable
import com.quaranix.messenger.android.io.persistence.data.ChannelType

data class Channel(
    val id: String,
    val type: ChannelType?,
    val name: String?,
    val updated: Long?,
    override val updatedId: Long,
    val message: String?,
    val admins: List<String>?,
    val deleted: Boolean?,
    val muted: Boolean?
) : Identifiable, Parcelable {
    // The channel screen's menus read the stored mute state as its read-only flag (true: they offer Unmute).
    val isReadOnly: Boolean? get() = muted

    /** A moderator of a group channel is one of its admins. */
    fun isUserModerator(userId: String): Boolean = admins?.contains(userId) == true

    companion object CREATOR : Parcelable.Creator<Channel> {
        val lazyDefault = lazy { Channel("", null, null, null, 0L, null, null, null, null) }

        fun getInstance(): Channel = lazyDefault.value

        fun empty(): Channel = lazyDefault.value

        /** The first of a by-id query's rows (ChannelDao.findChannelById), or the empty channel when there is none. */
        fun mapper(): io.reactivex.functions.Function<List<Channel>, Channel> = io.reactivex.functions.Function { it.firstOrNull() ?: empty() }

        /** The channel under the given id with the given last message id. */
        fun from(channel: Channel, id: String, message: String?): Channel = channel.copy(id = id, message = message)

        // Reads the fields in the order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Channel {
            // The null checks here mirror the writes: a missing id comes back as an empty string,
            // and a null type name as a null type. A name that matches no ChannelType constant
            // makes valueOf throw.
            return Channel(
                parcel.readString().orEmpty(),
                parcel.readString()?.let { ChannelType.valueOf(it) },
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readLong(),
                parcel.readString(),
                mutableListOf<String>().also { parcel.readStringList(it) },
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            )
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type?.name)
        parcel.writeString(name)
        // writeValue keeps null for the nullable Long and Booleans, and readValue must read them
        // back in this same order.
        parcel.writeValue(updated)
        parcel.writeLong(updatedId)
        parcel.writeString(message)
        parcel.writeStringList(admins)
        parcel.writeValue(deleted)
        parcel.writeValue(muted)
    }

    override fun describeContents(): Int {
        return 0
    }
}
