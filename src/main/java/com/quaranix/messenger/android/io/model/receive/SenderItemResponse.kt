package com.quaranix.messenger.android.io.model.receive

import app.content.Contact
import app.content.Sender

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class SenderItemResponse(
    val id: String,
    val slug: String,
    val created: Long,
    val modified: Long,
    val displayName: String?,
    val displayNameInitials: String?,
    val color: String?,
    val public: Boolean,
    val imageUrls: ImageUrls,
    val typeName: String?,
    val externalWorkspaceMember: Boolean?
) : Serializable {

    /**
     * The fields are mapped across to differently named targets: typeName becomes typeId,
     * displayNameInitials becomes creator, displayName becomes creatorType, and color becomes
     * displayName. Nullable sources become empty strings.
     */
    fun toCommunity(): CommunityItemResponse {
        return CommunityItemResponse(
            id = id,
            slug = slug,
            typeId = typeName.orEmpty(),
            created = created,
            creator = displayNameInitials.orEmpty(),
            creatorType = displayName.orEmpty(),
            displayName = color.orEmpty(),
            modified = modified,
            imageUrls = imageUrls,
            public = public,
        )
    }

    /**
     * Starts from Contact.EMPTY, so any Contact property not set here keeps its EMPTY value; color
     * stays nullable, while the name fields default to empty.
     */
    fun toContact(): Contact {
        return Contact.EMPTY.copy(
            id = id,
            displayName = displayName.orEmpty(),
            displayNameInitials = displayNameInitials.orEmpty(),
            color = color,
            imageUrl = imageUrls.avatar,
            slug = slug,
        )
    }

    /**
     * A one-to-one copy that keeps the nullability of every field.
     */
    fun toSender(): Sender {
        return Sender(
            id = id,
            slug = slug,
            created = created,
            modified = modified,
            displayName = displayName,
            displayNameInitials = displayNameInitials,
            color = color,
            public = public,
            imageUrls = imageUrls,
            typeName = typeName,
            externalWorkspaceMember = externalWorkspaceMember
        )
    }

    companion object {
        /**
         * Placeholder instance: empty strings, zero timestamps, false flags and ImageUrls.EMPTY.
         */
        val EMPTY = SenderItemResponse(
            "",
            "",
            0L,
            0L,
            "",
            "",
            "",
            false,
            ImageUrls.EMPTY,
            "",
            false
        )
    }
}
