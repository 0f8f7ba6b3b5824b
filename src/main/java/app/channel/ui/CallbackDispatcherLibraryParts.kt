package app.channel.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import app.contacts.ContactSelectionFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity

/**
 * Another version's screen callbacks (CallbackDispatcher's kinds 0, 2, 3, 5 and else, which no
 * app file builds), moved verbatim out of CallbackDispatcher.kt.
 */
class CallbackDispatcherLibraryParts(
    val owner: Any,
    val number: Int,
    val type: Int,
) : (Any?) -> Unit {
    override operator fun invoke(input: Any?) {
        when (this.type) {
            5 -> {
                val activity = owner as CreateTimelineItemActivity
                val recyclerView = input as RecyclerView
                // Scrolling is skipped while the adapter has no attachments, so number is only
                // used as a position when the list has entries.
                if (activity.attachmentsAdapter.value.attachments.isNotEmpty())
                    recyclerView.scrollToPosition(number)
            }
            3 -> {
                val viewModel = owner as CreatePollOrKudosViewModel
                val key = input as String
                // Stores the key at index number, replacing any key already selected for that
                // slot.
                viewModel.selectedItems[number] = key
            }
            2 -> {
                val fragment = owner as ContactSelectionFragment
                val recyclerView = input as RecyclerView
                if (fragment.createSelectedAdapter().items.count() > 0)
                    recyclerView.scrollToPosition(number)
            }
            0 -> {
                val activity = owner as ChannelActivity
                val recyclerView = input as RecyclerView
                if (activity.replyAdapter.value.attachments.isNotEmpty())
                    recyclerView.scrollToPosition(number)
            }
            else -> {
                val activity = owner as PageSubscriptionDetailActivity
                val name = input as String
                val subscribersCount = activity.viewModel.subscribersCount(
                    R.plurals.page_subscribers_count,
                    number,
                    number
                )
                val observer = Observer<String?> { count ->
                    activity.setTextOrHide(name, count)
                }
                // Here the activity itself is the lifecycle owner, so the observer lives until the
                // activity is destroyed.
                subscribersCount.observe(activity, observer)
            }
        }
    }
}
