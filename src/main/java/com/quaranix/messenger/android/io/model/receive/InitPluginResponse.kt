/*
 * Holds the single required token string read from a response.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InitPluginResponse(
  val token: String,
)
