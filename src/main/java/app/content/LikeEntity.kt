/*
 * Holds one reaction that a sender left on a target item, with the sender's display details,
 * created and modified times, visibility flags and an optional reaction type.
 */
package app.content

import com.quaranix.messenger.android.io.model.receive.ImageUrls

/**
 * Being a data class, equals, hashCode and copy use every constructor property, including
 * imageUrls through its own equals.
 */
data class LikeEntity(
    val senderId: String,
    val senderSlug: String,
    val senderDisplayName: String,
    val senderType: String?,
    val imageUrls: ImageUrls,
    val senderInitials: String?,
    val senderColor: String?,

    val created: Long,
    val modified: Long,

    val targetId: String,
    val targetType: String,

    val isPublic: Boolean,
    val externalWorkspaceMember: Boolean,
    val reactionType: String?
) {
    /**
     * Replaces the generated text so it starts with Like instead of the class name. It lists every
     * property in declaration order, and nullable ones print as null.
     */
    override fun toString(): String {
        return "Like(senderId=$senderId, senderSlug=$senderSlug, senderDisplayName=$senderDisplayName, " +
            "senderType=$senderType, imageUrls=$imageUrls, senderInitials=$senderInitials, " +
            "senderColor=$senderColor, created=$created, modified=$modified, targetId=$targetId, " +
            "targetType=$targetType, isPublic=$isPublic, externalWorkspaceMember=$externalWorkspaceMember, " +
            "reactionType=$reactionType)"
    }
}
