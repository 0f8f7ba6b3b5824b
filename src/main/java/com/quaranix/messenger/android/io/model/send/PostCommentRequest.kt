/*
 * Comment payload for the target named by targetId and targetType. Both lists default to empty
 * when omitted.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PostCommentRequest(
    val authorId: String,
    val message: String,
    val targetId: String,
    val targetType: String,
    val attachments: List<SendMessageRequest.Attachment> = listOf(),
    val fileLibraryAttachments: List<String> = listOf(),
)
