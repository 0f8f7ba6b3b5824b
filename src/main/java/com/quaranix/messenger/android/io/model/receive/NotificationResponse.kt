/*
 * Models one notification as received in JSON. The id, messageKey, created, seen, clicked and
 * typeName fields are required, while author, arguments, category, excerpt and target are
 * optional. It converts itself into the app's Notification2.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.Notification2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationResponse(
  val id: String,
  @Json(name = "author") val author: NotificationAuthorResponse?,
  val messageKey: String,
  val messageArguments: NotificationMessageArgumentsResponse?,
  val created: Long,
  val seen: Boolean,
  val clicked: Boolean,
  val category: String?,
  val excerpt: String?,
  val typeName: String,
  val target: NotificationTargetResponse?,
) {
  /**
   * Copies every field across unchanged and also lifts target?.params?.id out as targetId, which
   * comes out null whenever target or its params is null.
   */
  fun toNotification() = Notification2(
      id = id,
      author = author,
      messageKey = messageKey,
      messageArguments = messageArguments,
      category = category,
      clicked = clicked,
      seen = seen,
      created = created,
      excerpt = excerpt,
      typeName = typeName,
      targetId = target?.params?.id,
      target = target,
  )
}
