/*
 * Holds up to four optional string arguments for a notification message, decoded by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationMessageArgumentsResponse(
  val s1: String?,
  val s2: String?,
  val s3: String?,
  val s4: String?
)
