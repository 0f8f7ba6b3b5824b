/*
 * Merges a received like update with the stored like record of one target, then writes the merged
 * record back. Both steps pick the store by target type, and FILE is written through updateLikes.
 * Types other than the four listed read null and only log on write.
 */
package app.news

import app.logging.Logger
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Combines the stored like state of a target with a received like update and stores the result.
 */
suspend fun CommentsViewModel.syncLikeState(
    targetType: TargetTypeEnum,
    targetId: String,
    senderId: String?,
    count: Int,
    created: Boolean,
    senderReactionId: String?,
    reactions: List<SocialReactionCount>,
) {
    val response: LikeCountResponse? = when (targetType) {
        TargetTypeEnum.BLOG_ARTICLE -> newsDao.getLikeCount(targetId)
        TargetTypeEnum.TIMELINE_ITEM -> timelineRepository.getLikeCount(targetId)
        TargetTypeEnum.WIKI_ARTICLE -> wikiAppRepository.wikiDao.getLikeCount(targetId)
        TargetTypeEnum.FILE -> fileDetailsDao.getLikeCount(targetId)
        else -> null
    }
    // The created flag and senderReactionId describe the current user only when that user sent the
    // update; otherwise the stored flag and reaction are kept. Example: stored likedBySender true
    // and an update from another user with count 6 write count 6 and keep true.
    val likedBySender = if (sharedPrefsStorage.userId == senderId) {
        created
    } else {
        response?.likedBySender ?: false
    }
    val senderReaction = if (sharedPrefsStorage.userId == senderId) {
        senderReactionId
    } else {
        response?.senderReaction
    }
    // The count and the reaction list always come from the update, never from the stored record.
    val resp = LikeCountResponse(
        count,
        likedBySender,
        senderReaction,
        reactions,
    )
    when (targetType) {
        TargetTypeEnum.BLOG_ARTICLE -> newsDao.updateLikeCount(targetId, resp)
        TargetTypeEnum.TIMELINE_ITEM -> timelineRepository.updateLikeCount(targetId, resp)
        TargetTypeEnum.WIKI_ARTICLE -> wikiAppRepository.wikiDao.updateLikeCount(targetId, resp)
        TargetTypeEnum.FILE -> fileDetailsDao.updateLikes(targetId, resp)
        else -> Logger.d("Unsupported target type")
    }
}
