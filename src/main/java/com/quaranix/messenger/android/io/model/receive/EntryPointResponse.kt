package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * id, name and url are required; description, height and origin may be missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EntryPointResponse(
  val id: String,
  val name: String,
  val description: String?,
  val height: String?,
  val url: String,
  val origin: List<String>?,
)
