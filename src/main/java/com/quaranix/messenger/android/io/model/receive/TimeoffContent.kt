/*
 * Holds the values TimeoffContentJsonAdapter reads and writes; the five properties without
 * defaults are required, and the four nullable ones default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TimeoffContent(
  val userId: String,
  val employeeRemoteId: String? = null,
  val units: String,
  val amount: Double,
  val startTime: Long,
  val endTime: Long,
  val requestType: String? = null,
  val status: String? = null,
  val employeeNote: String? = null
)
