/*
 * Carries sender data decoded from JSON and converts it into three app models, each with its own
 * null handling. toCommunity and toContact turn most nullable strings into empty ones, while
 * toSender passes nullable fields through unchanged. EMPTY offers a placeholder with blank strings
 * and zero timestamps.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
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
     * Nullable sources become empty strings; the membership status starts at NONE.
     */
    fun toCommunity(): CommunityItemResponse {
        return CommunityItemResponse(
            id = id,
            slug = slug,
            typeName = typeName.orEmpty(),
            created = created,
            displayNameInitials = displayNameInitials.orEmpty(),
            displayName = displayName.orEmpty(),
            color = color.orEmpty(),
            modified = modified,
            imageUrls = imageUrls,
            public = public,
            membershipStatus = MembershipStatus.NONE,
        )
    }

    fun toContact(): Contact {
        // Starts from Contact.EMPTY, so fields not set here keep its defaults. Unlike displayName,
        // color stays nullable here, and only the avatar URL is taken from imageUrls.
        return Contact.EMPTY.copy(
            id = id,
            displayName = displayName.orEmpty(),
            displayNameInitials = displayNameInitials.orEmpty(),
            color = color,
            avatar = imageUrls.avatar,
            slug = slug,
        )
    }

    fun toSender(): Sender {
        // public is mapped to senderIsPublic, and externalWorkspaceMember may stay null.
        return Sender(
            id = id,
            slug = slug,
            created = created,
            modified = modified,
            displayName = displayName,
            displayNameInitials = displayNameInitials,
            color = color,
            senderIsPublic = public,
            imageUrls = imageUrls,
            typeName = typeName,
            externalWorkspaceMember = externalWorkspaceMember
        )
    }

    companion object {
        /**
         * Nullable fields are set to empty strings and externalWorkspaceMember to false rather
         * than null, so conversions of EMPTY see no nulls.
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
