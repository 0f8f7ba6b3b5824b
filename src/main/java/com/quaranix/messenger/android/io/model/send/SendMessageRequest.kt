/*
 * Describes an outgoing message: an optional client-side id, a data object holding the text, and
 * an optional attachment list that defaults to null. Both nested classes also get generated
 * adapters.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SendMessageRequest(
    val clientMessageId: String?,
    val data: MessageData,
    val attachments: List<Attachment>? = null
) {

    companion object

    @JsonClass(generateAdapter = true)
    data class MessageData(
        val message: String
    )

    @JsonClass(generateAdapter = true)
    data class Attachment(
        val uid: String,
        val contentType: String,
        val name: String
    )
}
