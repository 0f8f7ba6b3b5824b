package app.channel.ui

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.channel.ui.ChannelPresenter
import app.compose.ClickableRowItemContent
import app.compose.RowItemContent
import app.compose.types.MappedItemContentType
import app.data.TimelineEntry
import app.databinding.TextMessageViewBinding
import app.kudos.KudosItemContentType
import app.attachments.LinkClickHandler
import app.lists.ListItemContentType
import app.model.UnreadMarker
import app.news.CommentItem
import app.news.CommentsAdapter
import app.news.OnToggleLikeComment
import app.social.SocialComponents2Helpers
import app.timeline2.TimelineFragment
import app.timeline2.TimelineItemViewHolder
import app.views.MediaAttachmentView
import app.views.TimelineItemWithAttachment2
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2

/**
 * Other screens' callbacks (BookmarkClickListener's kinds 2-10 and else: group members, file-details, comment and
 * timeline reactions, Compose list rows, the camera permission result, the unread-marker load), moved verbatim out
 * of BookmarkClickListener.kt; no app file builds these kinds.
 */
class BookmarkClickListenerLibraryParts(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            2 -> (arg1 as ManageGroupChannelContactsListViewModel).channelRepository
                .updateGroupContacts(arg2 as String, arg3 as String, arg4 as List<*>)

            3 -> {
                val details = arg1 as FileDetails
                val components = arg2 as SocialComponents2
                val activity = arg3 as FileDetailsActivity
                val options = arg4 as List<String>
                val reaction = value as SocialReaction

                val model: FileDetailsViewModel = activity.viewModel
                val id = details.id
                val userId = activity.sharedPrefsStorage.userId
                val response: LikeCountResponse? = activity.viewModel.likeCountData.value
                // True when no count has loaded yet or the sender has not reacted, so a missing
                // response counts as "not reacted".
                val liked = response == null || !response.likedBySender
                // A reaction with no type falls back to "LIKE". Kinds 8, 9 and 10 use the same
                // default.
                val type = reaction.reactionType ?: "LIKE"
                val current: LikeCountResponse? = activity.viewModel.likeCountData.value

                model.postComment(
                    id,
                    userId,
                    type,
                    current?.senderReaction,
                    liked
                )

                val context = components.context
                // likeCountData is read again here rather than reusing response. The label
                // therefore reflects whatever value is current after postComment ran.
                val labelResponse: LikeCountResponse? = activity.viewModel.likeCountData.value
                SocialComponents2Helpers.bindReactionLabel(
                    context,
                    labelResponse == null || !labelResponse.likedBySender,
                    reaction.reactionType,
                    components.binding.likeCount,
                    options,
                    false
                )
                Unit
            }

            // Adds one row per item, so an empty list adds no rows. Kinds 5 and 6 follow the same
            // pattern with different row content.
            4 -> {
                val items = arg1 as List<*>
                (value as q1.h_2).l(
                    items.size,
                    null,
                    ListItemContentType(12, items),
                    k2.c_2(
                        true,
                        -1091073711,
                        RowItemContent(
                            items,
                            arg2 as Function0<*>,
                            arg3 as Function0<*>,
                            arg4 as Function2<*, *, *>,
                            0
                        )
                    )
                )
                Unit
            }

            5 -> {
                val items = arg1 as List<*>
                (value as q1.h_2).l(
                    items.size,
                    null,
                    ListItemContentType(13, items),
                    k2.c_2(
                        true,
                        -1091073711,
                        ClickableRowItemContent(
                            items,
                            items,
                            arg2 as Function1<*, *>,
                            arg3 as Function1<*, *>,
                            arg4 as Function0<*>
                        )
                    )
                )
                Unit
            }

            6 -> {
                val items = arg1 as List<*>
                val model = arg2 as CreatePollOrKudosViewModel
                val context = arg3 as Context
                val loader = arg4 as pa.i_2
                (value as q1.h_2).l(
                    items.size,
                    null,
                    MappedItemContentType(KudosItemContentType, items, 1),
                    k2.c_2(true, -632812321, RowItemContent(items, model, context, loader, 1))
                )
                Unit
            }

            7 -> {
                val shouldCreateFile = arg1 as c2.m1_2<Uri?>
                val createDocument = arg2 as Function0<Uri?>
                val context = arg3 as Context
                val takeRemoteImageLauncher = arg4 as d.i_2
                // value is the permission result. When it is denied, only a toast is shown and
                // nothing is created or launched.
                if (value as Boolean) {
                    // The created Uri is kept in shouldCreateFile so it outlives this call. The
                    // launcher receives the value read back from it.
                    shouldCreateFile.value = createDocument()
                    val uri = shouldCreateFile.value
                    // createDocument may return null, and then the launcher is not started.
                    if (uri != null) {
                        takeRemoteImageLauncher.a(uri)
                    }
                } else {
                    Toast.makeText(context, "Required permissions are not granted", Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            8 -> {
                val adapter = arg1 as CommentsAdapter
                val commentItem = arg2 as CommentItem
                val labelView = arg3 as TextView
                val options = arg4 as List<String>
                val reaction = value as SocialReaction

                // hostFragment must implement OnToggleLikeComment, or this cast throws.
                val listener = adapter.hostFragment as OnToggleLikeComment
                listener.onPostError(
                    commentItem,
                    reaction.reactionType ?: "LIKE"
                )
                SocialComponents2Helpers.bindReactionLabel(
                    labelView.context,
                    commentItem.comment.senderLikeCount?.likedBySender ?: false,
                    reaction.reactionType,
                    labelView,
                    options,
                    true
                )
                Unit
            }

            9 -> {
                val holder = arg1 as TimelineItemViewHolder
                val timelineEntry = arg2 as TimelineEntry
                val labelView = arg3 as TextView
                val options = arg4 as List<String>
                val reaction = value as SocialReaction

                (holder.listener as TimelineFragment).reactToTimelineItem(
                    timelineEntry,
                    reaction.reactionType ?: "LIKE"
                )

                val likeCount = timelineEntry.timelineItem.likeCount
                SocialComponents2Helpers.bindReactionLabel(
                    holder.contentView.context,
                    likeCount != null && likeCount.likedBySender,
                    reaction.reactionType,
                    labelView,
                    options,
                    false
                )
                Unit
            }

            10 -> {
                val detailsActivity = arg1 as TimelineDetailsActivity
                val commentsView = arg2 as SocialComponents2
                val reactionOptions = arg3 as List<String>
                val fragment = arg4 as CommentsFragment
                val reaction = value as SocialReaction

                // Nothing is sent when timelineDetail or its item is null, but the label below is
                // still rebound.
                detailsActivity.timelineDetail?.timelineItem?.let { item ->
                    val model: TimelineDetailsViewModel = detailsActivity.viewModel
                    val targetType: TargetTypeEnum = item.targetType
                    val realTargetId = item.realTargetId
                    val userId = fragment.sharedPrefsStorage.userId
                    val response: LikeCountResponse? = detailsActivity.viewModel.likeCountData.value
                    model.reactToItem(
                        targetType,
                        realTargetId,
                        userId,
                        response == null || !response.likedBySender,
                        item.id,
                        reaction.reactionType ?: "LIKE",
                        item
                    )
                }

                val context = commentsView.context
                val response: LikeCountResponse? = detailsActivity.viewModel.likeCountData.value
                SocialComponents2Helpers.bindReactionLabel(
                    context,
                    response == null || !response.likedBySender,
                    reaction.reactionType,
                    commentsView.binding.likeCount,
                    reactionOptions,
                    false
                )
                Unit
            }

            else -> {
                val marker = arg1 as UnreadMarker
                val presenter = arg2 as ChannelPresenter
                val msgCount = value as Long
                val count = marker.count
                // A zero count takes a separate path and loads no message.
                if (count == 0L) {
                    so.h_2.i("")
                } else {
                    // The index is the smaller of count and msgCount, minus one. For example,
                    // count 5 with msgCount 3 loads index 2, and count 2 with msgCount 10 loads
                    // index 1.
                    presenter.messageDao.loadMessageAt(
                        (if (count > msgCount) msgCount else marker.count) - 1L,
                        arg3 as String,
                        arg4 as String
                    )
                }
            }
        }
    }
}
