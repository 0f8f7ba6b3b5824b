/*
 * Acts as a one-argument callback whose action depends on type: kinds 4 and 1 scroll the
 * RecyclerView given as input to position number, and kinds 6 and 7 fetch subscriber-count text
 * for number and show it with the name given as input. Owner and input are cast to the types each
 * kind expects, so a mismatch throws ClassCastException; any other type does nothing.
 */
package app.channel.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.feature.subscription.PageInfoFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment

// The callback run is chosen by [type]; [number] is the position or count it works with.
class CallbackDispatcher(
    val owner: Any,
    val number: Int,
    val type: Int,
) : (Any?) -> Unit {
    override operator fun invoke(input: Any?) {
        when (this.type) {
            4 -> {
                val fragment = owner as CommentsFragment
                val recyclerView = input as RecyclerView
                // The scroll is skipped while the fragment's media adapter holds no attachments.
                if (fragment.mediaAdapter.attachments.isNotEmpty())
                    recyclerView.scrollToPosition(number)
            }
            1 -> {
                val fragment = owner as SubCommentsFragment
                val recyclerView = input as RecyclerView
                if (fragment.attachmentsAdapter.attachments.isNotEmpty())
                    recyclerView.scrollToPosition(number)
            }
            6 -> {
                val fragment = owner as PageInfoFragment
                val name = input as String
                // The same number fills both count arguments.
                val subscribersCount = fragment.viewModel.subscribersCount(
                    R.plurals.page_subscribers_count,
                    number,
                    number
                )
                val observer = Observer<String?> { count ->
                    fragment.binding.accordionView.setSubscribersText(name, count)
                }
                // Observed against the fragment's view lifecycle rather than the fragment, so text
                // reaches the accordion only while that view exists.
                subscribersCount.observe(fragment.viewLifecycleOwner, observer)
            }
            // The page details header (SwitchObserver kind 19): visibility and subscriber count, as kind 6 shows them.
            7 -> {
                val activity = owner as com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
                val name = input as String
                // A null count leaves the title as the bare name; otherwise name and count are
                // joined with a middle dot.
                activity.viewModel.subscribersCount(R.plurals.page_subscribers_count, number, number)
                    .observe(activity) { count -> activity.binding.headerTitle.text = if (count == null) name else "$name · $count" }
            }
        }
    }
}
