/*
 * Holds a parsed like record and maps it, with fallbacks from the caller, to a LikeEntity.
 */
package com.quaranix.messenger.android.io.model.receive

import app.content.LikeEntity
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LikeItemResponse(
    val created: Long,
    val sender: SenderItemResponse,
    val target: EntityIdResponse? = null,
    val reactionType: String? = null
) {

    /**
     * With target null, toLike("42", "t") stores "42" and "t" as target id and type; a null
     * displayName becomes "" and a null externalWorkspaceMember becomes false.
     */
    fun toLike(id: String, type: String) = LikeEntity(
        sender.id,
        sender.slug,
        sender.displayName ?: "",
        sender.typeName,
        sender.imageUrls,
        sender.displayNameInitials,
        sender.color,
        created,
        sender.modified,
        target?.id ?: id,
        target?.typeName ?: type,
        sender.public,
        sender.externalWorkspaceMember ?: false,
        reactionType
    )
}
