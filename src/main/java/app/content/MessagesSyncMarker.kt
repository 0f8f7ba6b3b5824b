package app.content

/**
 * Holds the range (min, max) of synced updated ids of a channel's messages.
 */
data class MessagesSyncMarker(
  @JvmField val channelId: String,
  @JvmField val minLastSyncedUpdatedId: Long,
  @JvmField val maxLastSyncedUpdatedId: Long
) {
  companion object {
    /**
     * Long.MIN_VALUE for both bounds means no messages of the channel have been synced yet.
     */
    val lazyDefault = lazy { MessagesSyncMarker("", Long.MIN_VALUE, Long.MIN_VALUE) }
  }
}
