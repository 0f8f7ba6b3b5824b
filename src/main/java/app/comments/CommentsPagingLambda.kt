/*
 * Implements a one-argument function whose behaviour is chosen by the index given at construction,
 * so one class serves as several callbacks for the comment view model. Index 0 launches a refresh.
 * Index 1 subscribes to a comment's socket topic. Indices 2 and 3 build paged LiveData lists from
 * DAO flows and map each row through a new instance with index 5 or 4. Those two mapping indices
 * turn a CommentAttachmentSender into a CommentListItem with mentioned contacts and request
 * reaction updates. An ItemAtEndCallback is attached to each list so that more rows load at its
 * end.
 */
package app.comments

import app.content.Contact
import app.content.Sender
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import app.news.CommentListItem
import app.news.CommentTarget
import app.timeline.CommentAttachmentSender
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch
import app.core.MentionParser
import app.sync.CommentTopic
import app.sync.WebSocketTopicSubscription

class CommentsPagingLambda(
    val viewModel: CommentViewModel,
    val index: Int,
) : (Any?) -> Any? {

    /**
     * UNCHECKED_CAST allows new instances of this class to be cast to the typed row mapper that
     * map expects.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")
    override fun invoke(input: Any?): Any? {
        val viewModel = this.viewModel
        when (index) {
            // The refresh is launched without waiting, so the target id is returned before the
            // sub-comments reload.
            0 -> {
                val target = input as CommentTarget
                viewModel.launch {
                    CommentRefreshCoroutine(viewModel, target).run()
                }
                return target.id
            }

            1 -> {
                val commentId = input as String
                // A blank id yields an empty MutableLiveData, with no reaction request and no
                // subscription.
                if (commentId.isBlank()) {
                    return MutableLiveData<Any>()
                }
                // Returns null instead of LiveData when no target is loaded yet.
                val target = viewModel.commentLiveData.value as CommentTarget? ?: return null
                // Reactions are requested for the loaded target's id, while the socket
                // subscription below uses the input id.
                viewModel.reactToComment(
                    commentId = target.id,
                    subscriptionToken = target.commentSubscriptionToken,
                    subscriptionDestination = target.subscriptionDestination(viewModel.featureManager.subscriptionMode())
                )
                // Returns whatever the subscription manager gives back for a topic built from the
                // input id, the target type value, the token and CommentTopic.
                return viewModel.webSocketSubscriptionManager.subscribe(
                    WebSocketTopicSubscription(
                        commentId,
                        target.targetType.value,
                        target.commentSubscriptionToken,
                        CommentTopic
                    )
                )
            }

            // Builds a paged list of comments stored under the given comment id, 20 per page.
            // Reaching its end starts CommentPageLoader through callback index 0.
            2 -> {
                val commentId = input as String
                // target may be null; it is handed to the boundary callback unchanged.
                val target = viewModel.commentLiveData.value as CommentTarget?
                target?.realTargetId
                target?.targetType
                // Each row is converted by an index 5 instance, which falls into the else branch,
                // the same steps as index 4.
                var job =
                    viewModel.commentDaoWrapper.getCommentsByTargetIdFlow(commentId, TargetTypeEnum.COMMENT)
                        .map(
                            CommentsPagingLambda(
                                viewModel, 5
                            ) as (CommentAttachmentSender) -> CommentListItem
                        )
                        .let {
                            LivePagedListBuilder(it, 20)
                                .setBoundaryCallback(
                                    ItemAtEndCallback(
                                        viewModel,
                                        target,
                                        commentId,
                                        0
                                    )
                                )
                                .build()
                        }
                return job
            }

            // Works like index 2 but reads the flow for a single comment id, maps rows with index
            // 4, and uses callback index 1, which starts CommentRepliesLoader.
            3 -> {
                val commentId = input as String
                val target = viewModel.commentLiveData.value as CommentTarget?
                target?.realTargetId
                target?.targetType
                var job =
                    viewModel.commentDaoWrapper.getCommentByIdFlow(commentId, TargetTypeEnum.COMMENT)
                        .map(
                            CommentsPagingLambda(
                                viewModel, 4
                            ) as (CommentAttachmentSender) -> CommentListItem
                        )
                        .let {
                            LivePagedListBuilder(it, 20)
                                .setBoundaryCallback(
                                    ItemAtEndCallback(
                                        viewModel,
                                        target,
                                        commentId,
                                        1
                                    )
                                )
                                .build()
                        }
                return job
            }

            // Row mapper that splits the row into comment, sender and attachments, resolves
            // mentions, requests reactions and wraps the result in a CommentListItem.
            4 -> {
                val attachmentSender = input as CommentAttachmentSender

                val item = attachmentSender

                var comment = item.component1()

                var sender = item.component2()

                var attachments = item.component3()
                // A null message gives no mentions; otherwise each user id that MentionParser
                // returns becomes one contact.
                val senderIds = comment.message?.let { MentionParser.parseUserIds(it) } ?: emptyList()

                val senderContacts = senderIds.map {
                    // Unknown ids map to Contact.EMPTY, so the contact list keeps one entry per
                    // parsed id.
                    viewModel.contactRepository.findById(it) ?: Contact.EMPTY
                }


                val commentLocal = comment
                // This runs for every row the paged list maps, so each loaded comment makes its
                // own reaction request with its server id and subscription data.
                viewModel.reactToComment(
                    commentLocal.serverCommentId,
                    commentLocal.subscriptionToken,
                    commentLocal.subscriptionDestination(viewModel.featureManager.subscriptionMode())
                )
                // A null sender is replaced by Sender.EMPTY, so every item has a sender.
                val senderOrEmpty = sender ?: Sender.EMPTY

                return CommentListItem(
                    comment, senderOrEmpty,
                    senderContacts,
                    attachments
                )
            }

            else -> {
                // Reached by index 5 and by any index not matched above; the steps are identical
                // to index 4.
                val attachmentSender = input as CommentAttachmentSender

                val item = attachmentSender

                var comment = item.component1()

                var sender = item.component2()

                var attachments = item.component3()
                val senderIds = comment.message?.let { MentionParser.parseUserIds(it) } ?: emptyList()

                val senderContacts = senderIds.map {
                    viewModel.contactRepository.findById(it) ?: Contact.EMPTY
                }


                val commentLocal = comment
                viewModel.reactToComment(
                    commentLocal.serverCommentId,
                    commentLocal.subscriptionToken,
                    commentLocal.subscriptionDestination(viewModel.featureManager.subscriptionMode())
                )
                val senderOrEmpty = sender ?: Sender.EMPTY

                return CommentListItem(
                    comment, senderOrEmpty,
                    senderContacts,
                    attachments
                )
            }
        }
    }

}
