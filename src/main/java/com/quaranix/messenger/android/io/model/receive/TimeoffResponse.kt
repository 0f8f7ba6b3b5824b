/*
 * Wraps an optional TimeoffContent list with optional next and previous strings, each defaulting
 * to null when absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TimeoffResponse(
  val next: String? = null,
  val previous: String? = null,
  val content: List<TimeoffContent>? = null
)
