/*
 * Holds a widget app's id and sender id, with an optional name and title that default to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WidgetAppResponse(
    val id: String,
    val name: String? = null,
    val title: String? = null,
    val senderId: String
)
