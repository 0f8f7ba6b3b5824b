/*
 * Models a chat message in a channel, holding text or notification arguments, a sync state and the
 * updatedId that Identifiable requires.
 */
package app.content

import app.sync.Identifiable
import com.quaranix.messenger.android.io.model.NotificationType

data class Message(
  val id: String = "-1",
  val serverId: String? = null,
  val channelId: String,
  val message: String? = null,
  val notificationType: NotificationType? = null,
  val notificationArg1: String? = null,
  val notificationArg2: String? = null,
  val created: Long,
  val contact: String? = null,
  override val updatedId: Long = Long.MIN_VALUE,
  val syncingState: SyncingState = SyncingState.SENDING,
  val hasAttachments: Boolean? = null,
  val deleted: Boolean = false
) : Identifiable {

  companion object {
    /**
     * This placeholder has empty ids, the minimum timestamp and the DELIVERED state, unlike the
     * SENDING state a new message gets by default.
     */
    val DEFAULT = Message(
      id = "",
      channelId = "",
      created = Long.MIN_VALUE,
      syncingState = SyncingState.DELIVERED
    )
  }
}
