/*
 * Holds a widget image's id and sender id, both required non-null strings.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WidgetImageResponse(
    val id: String,
    val senderId: String
)
