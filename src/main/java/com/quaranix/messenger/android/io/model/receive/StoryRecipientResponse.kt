/*
 * Describes a story recipient; id, name and type are required, while imageUrl may be null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class StoryRecipientResponse(
    val id: String,
    val name: String,
    val type: String,
    val imageUrl: String?,
)
