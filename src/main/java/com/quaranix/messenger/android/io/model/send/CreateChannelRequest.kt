/*
 * Describes a channel to create: the creator, an optional name, a ChannelType and the member ids,
 * prepared for Moshi serialization.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreateChannelRequest(
    val creatorId: String,
    val name: String?,
    val type: ChannelType,
    val memberIds: List<String>,
)
