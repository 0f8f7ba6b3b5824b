/*
 * Dispatches on kind to one of several mapping functions for a comments view model. Kinds 0 to 2
 * derive like permission, the current user and commenting state from a comment context. Kind 3
 * subscribes to live updates for an item, kind 4 builds a paged comment list, and the remaining
 * kind maps stored comment rows to list items. Kind 4 creates a kind 5 instance of this class for
 * its row mapping. Kinds 3 and 4 read the view model's current comment context and return null
 * while it is unset.
 */
package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import app.comments.ItemAtEndCallback
import app.content.Contact
import app.content.News
import app.content.Sender
import app.core.JsonMapParser
import app.sync.CommentTopic
import app.sync.WebSocketTopicSubscription
import app.timeline.CommentAttachmentSender
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

/**
 * Shared mapping function of [CommentsViewModel]; [kind] selects which mapping is applied.
 */
class CommentsFunction(
        @JvmField val viewModel: CommentsViewModel,
        @JvmField val kind: Int
) : Function1<Any?, Any?> {

  override fun invoke(input: Any?): Any? {
    val vm = viewModel
    when (kind) {
      // Whether the current context may be liked.
      0 -> {
        val context = input as CommentContext
        val permissions = context.permissions
        // Both the context's like permission and the feature flag must hold; null permissions
        // count as no like.
        return permissions?.like == true && vm.featureManager.likesEnabled()
      }
      1 -> {
        input as CommentContext
        // The context is used only in the cast; the result is the session's current user either
        // way.
        return vm.sessionManager.currentUser()
      }
      // Updates the comment input state and tells whether commenting is allowed.
      2 -> {
        val context = input as CommentContext
        // For News, a null commentsEnabled counts as disabled.
        if (context is News) {
          if (context.commentsEnabled == true) {
            // setValue must run on the main thread and updates frozen at once, while
            // commentingEnabled is posted later. A null frozen flag shows as not frozen here, but
            // the next line needs it to be exactly false, so commenting is disabled.
            vm.commentsFrozen.setValue(context.commentsFrozen == true)
            vm.commentingEnabled.postValue(context.permissions?.comment == true && context.commentsEnabled == true && context.commentsFrozen == false)
          } else {
            vm.commentsFrozen.setValue(false)
            vm.commentingEnabled.postValue(false)
          }

          // The result ignores frozen: a News with comment permission, comments enabled and frozen
          // true returns true while commentingEnabled is posted false.
          return context.permissions?.comment == true && context.commentsEnabled == true
        } else {
          vm.commentingEnabled.postValue(context.permissions?.comment == true)

          return context.permissions?.comment == true
        }

      }
      // Subscribes to the comment topic of the item.
      3 -> {
        val itemId = input as String
        var result: LiveData<*>? = null
        // A blank id gives a LiveData with no value that never emits, and no subscription is made.
        if (itemId.isBlank()) result = MutableLiveData<Any?>()
        else {
          val context = vm.commentContext.value
          if (context != null) {
            val targetId = context.id
            val targetType = context.targetType
            val subscriptionToken = context.commentSubscriptionToken
            val destination = context.subscriptionDestination(vm.sessionManager.currentUserId())

            // The update runs asynchronously, so the socket subscription below is created without
            // waiting for it.
            vm.viewModelScope.launch {
              vm.updateCommentSubscription(subscriptionToken, targetId, targetType, destination)
            }
            val targetTypeValue = context.targetType.value
            val token = context.commentSubscriptionToken
            // The topic uses the passed itemId rather than context.id, together with the context's
            // target type value and token.
            val subscription = WebSocketTopicSubscription(itemId, targetTypeValue, token, CommentTopic)
            result = vm.webSocketSubscriptionManager.subscribe(subscription)
          }
        }

        return result
      }
      // Paged list of the comments of the item.
      4 -> {
        val itemId = input as String
        var result: LiveData<*>? = null
        val context = vm.commentContext.value
        if (context != null) {
          val targetType = context.targetType
          val dataSourceFactory = vm.commentsInteractor.getComments(itemId, targetType)
                  .map(CommentsFunction(vm, 5))
          // Pages hold 20 items; LivePagedListBuilder calls the boundary callback when the stored
          // list is empty or the loaded end is reached.
          result = LivePagedListBuilder(dataSourceFactory, 20)
                  .setBoundaryCallback(ItemAtEndCallback(vm, context, itemId, 2))
                  .build()
        }

        return result
      }
      // Maps a stored comment to a list item.
      else -> {
        val commentData = input as CommentAttachmentSender
        val message = commentData.comment.message
        // A null message means no mentions. Each id not found in the contact repository becomes
        // Contact.EMPTY, so there is one contact per id, in the same order.
        val mentionIds = if (message == null) {
          emptyList<String>()
        } else {
          JsonMapParser.parseIds(message)
        }
        val contacts = mentionIds.map { vm.contactRepository.findById(it) ?: Contact.EMPTY }
        val comment = commentData.comment
        val commentId = comment.id
        val destination = comment.subscriptionDestination(vm.sessionManager.currentUserId())
        val targetType = TargetTypeEnum.COMMENT
        val subscriptionToken = comment.subscriptionToken
        // This is launched once per mapped row, with the comment's own id and the COMMENT target
        // type.
        vm.viewModelScope.launch {
          vm.updateCommentSubscription(subscriptionToken, commentId, targetType, destination)
        }
        val sender = commentData.sender
        val attachments = commentData.attachments
        // A missing sender becomes Sender.EMPTY, so every list item has a sender.
        val commentListItem = CommentListItem(comment, sender ?: Sender.EMPTY, contacts, attachments)

        return commentListItem
      }
    }
  }
}
