/*
 * Stores a new like count for a timeline item. The liked flag and reaction in the event are kept
 * only when the sender is the current user; otherwise the previously stored values are kept.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import kotlinx.coroutines.CoroutineScope

class UpdateLikeCountCoroutine(private val viewModel: TimelineViewModel,
                               private val timelineId: String,
                               private val senderId: String,
                               private val likedBySender: Boolean,
                               private val senderReaction: String?,
                               private val likeCount: Int,
                               private val likers: List<SocialReactionCount>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val likeCountResponse =
        viewModel.timelineRepository.getLikeCount(timelineId)

    // For another user's event the stored flag stays, or false if nothing is stored. Example:
    // someone else likes an item this user already liked, and the flag stays true.
    val likedBySenderRetrieved =
        if (viewModel.sharedPrefsStorage.userId == senderId) likedBySender else likeCountResponse?.likedBySender ?: false

    // Same rule for the reaction, except that a missing stored count gives null instead of a
    // default.
    val senderReactionRetrieved =
        if (viewModel.sharedPrefsStorage.userId == senderId) senderReaction else likeCountResponse?.senderReaction

    // The count and likers always come from the event, whoever sent it.
    viewModel.timelineRepository.updateLikeCount(timelineId,
        LikeCountResponse(likeCount, likedBySenderRetrieved, senderReactionRetrieved, likers))
  }
}
