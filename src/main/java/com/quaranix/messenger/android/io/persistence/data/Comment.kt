/*
 * Holds one comment as read from JSON and passed around as a Serializable CommentTarget, with most
 * fields optional. The interface members map onto its own fields: the comment is its own target,
 * its subscription token serves as the comment subscription token, and the like or reaction choice
 * picks a fixed sync topic.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.news.CommentTarget
import app.sync.LikeCommentTopic
import app.sync.ReactionCommentTopic
import app.sync.SubscriptionDestination
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * isTranslatable is the only var, and changing it alters equals and hashCode, because data class
 * equality covers every constructor property.
 */
data class Comment(
        override val id: String,
        val targetId: String? = null,
        val targetTypeName: TargetTypeEnum? = null,
        override val senderId: String? = null,
        val created: Long,
        val modified: Long,
        val message: String? = null,
        val edited: Boolean? = null,
        val removed: Boolean = false,
        val isReported: Boolean? = false,
        @Json(name = "_permissions") override val permissions: PermissionsResponse? =
                null,
        val subCommentCount: Int? = 0,
        val likeCountResponse: LikeCountResponse? = null,
        val subscriptionToken: String? = null,
        val parentId: String? = null,
        override val subscribedForNotifications: Boolean = false,
        val translatedMessage: String? = null,
        val isTranslationDisplayed: Boolean = false,
        var isTranslatable: Boolean = false
) : Serializable, CommentTarget {

    override val commentSubscriptionToken: String? get() {
        return subscriptionToken
    }

    override val realTargetId: String get() {
        return this.id
    }

    // The comment's own id as the comment mappers name it (CommentsPagingLambda).
    val serverCommentId: String get() = id

    /**
     * Falls back to COMMENT when no target type name was given.
     */
    override val targetType: TargetTypeEnum get() {
        return targetTypeName ?: TargetTypeEnum.COMMENT
    }

    override fun subscriptionDestination(isReaction: Boolean): SubscriptionDestination {
        return if (isReaction) {
            ReactionCommentTopic
        } else {
            LikeCommentTopic
        }
    }

    companion object {
        val EMPTY = Comment(
                id = "",
                created = 0,
                modified = 0
        )

        /**
         * Returns a copy and leaves the given comment untouched; a null count replaces the current
         * count with null.
         */
        fun withSubCommentCount(comment: Comment, subCommentCount: Int?): Comment {
            return comment.copy(subCommentCount = subCommentCount)
        }
    }
}
