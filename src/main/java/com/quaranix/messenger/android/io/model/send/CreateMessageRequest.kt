package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonClass

/** Server model read and written by [CreateMessageRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class CreateMessageRequest(
    val clientMessageId: String,
    val messageData: MessageData
) {
    @JsonClass(generateAdapter = true)
    data class MessageData(
        val message: String
    )
}
