package app.comments

import com.quaranix.messenger.android.databinding.FragmentChangePasswordBinding
import app.databinding.CommentsFragmentBinding as FragmentCommentsBinding
import app.databinding.SubCommentsFragmentBinding as FragmentSubCommentsBinding
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import app.content.Event
import app.events.ModalSheetHolder
import app.event.EventDetailSheet
import app.timeline.details.BaseTimelineDetailsFragment
import app.timeline.details.TimelineDetailsFragment2
import app.widget.holder.MediaWidgetViewHolder
import app.onboard.ChangePasswordFragment
import app.views.ViewUtils

/**
 * Another version's callbacks (CommentCallbacks' kinds that no app file builds), moved verbatim out
 * of CommentCallbacks.kt.
 */
class CommentCallbacksLibraryParts(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Any kind not listed falls to the media widget branch, so an unknown kind fails on the
        // cast to MediaWidgetViewHolder.
        when (kind) {
            0 -> {
                val fragment = owner as SubCommentsFragment
                val binding = payload as FragmentSubCommentsBinding
                val message = first as String
                fragment.viewModel.sendComment(
                    message,
                    {},
                    { fragment.showCommentingLockedMessage() }
                )
                // Focus returns to the input box right after the send starts, without waiting for
                // the result.
                ViewUtils.showKeyboard(binding.inputBox)
            }
            1 -> {
                val sheet = owner as EventDetailSheet
                val event = payload as Event
                val statusName = first as String
                val status = second as EventStatus
                sheet.host?.onEventStatusChanged(statusName, status, event)
                sheet.dismiss()
            }
            2 -> {
                val holder = owner as ModalSheetHolder
                val onItemSelected = payload as (Any?, EventStatus) -> Unit
                val status = second as EventStatus
                // The chosen status is captured now and passed along with whatever the holder
                // reports once hidden.
                holder.hide { selected -> onItemSelected(selected, status) }
            }
            3 -> {
                val fragment = owner as CommentsFragment
                val binding = payload as FragmentCommentsBinding
                val message = first as String
                fragment.viewModel.sendComment(
                    message,
                    { fragment.onCommentSent() },
                    { fragment.showCommentingLockedMessage() }
                )
                ViewUtils.showKeyboard(binding.inputBox)
            }
            4 -> {
                val fragment = owner as BaseTimelineDetailsFragment
                val items = payload as List<Any?>
                val position = second as Int
                fragment.getItemsAdapter().updateItem(position, items)
            }
            5 -> {
                val fragment = owner as TimelineDetailsFragment2
                val items = payload as List<Any?>
                val position = second as Int
                fragment.getItemsAdapter().updateItem(position, items)
            }
            else -> {
                // Files are converted to media items before updating the adapter at the given
                // position.
                val holder = owner as MediaWidgetViewHolder
                val files = payload as List<WidgetMediaFileResponse>
                val position = second as Int
                holder.adapter.updateItem(position, files.map { MediaWidgetViewHolder.toMediaItem(it) })
            }
        }
    }
}
