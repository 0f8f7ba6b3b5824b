/*
 * Rebuilds a Channel from a Parcel by reading nine values in a fixed order, which must match the
 * order they were written in. getDefault hands back the shared Channel default, which is built
 * lazily.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import com.quaranix.messenger.android.io.persistence.data.ChannelType

class ChannelCreator : Parcelable.Creator<Channel> {

  companion object {
    @JvmStatic
    fun getDefault(): Channel = Channel.lazyDefault.value
  }

  /**
   * Nullable Long and Boolean fields use readValue, so a written null comes back as null. A
   * missing type string is passed to valueOf as empty.
   */
  override fun createFromParcel(parcel: Parcel): Channel =
      Channel(
          parcel.readString() ?: "",
          ChannelType.valueOf(parcel.readString() ?: ""),
          parcel.readString(),
          parcel.readValue(Long::class.java.classLoader) as? Long,
          parcel.readLong(),
          parcel.readString(),
          parcel.createStringArrayList(),
          parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
          parcel.readValue(Boolean::class.java.classLoader) as? Boolean)

  /**
   * Slots start null and are filled as each Channel is read.
   */
  override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
}
