package app.channel.ui

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment

// The callback run is chosen by [type]; [number] is the position or count it works with.
class CallbackDispatcher(
    val owner: Any,
    val number: Int,
    val type: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts owner and input to the types its type code expects, so a mismatched pair
     * throws ClassCastException instead of being ignored.
     */
    override operator fun invoke(input: Any?) {
        when (this.type) {
            4 -> {
                val fragment = owner as CommentsFragment
                val recyclerView = input as RecyclerView
                if (fragment.mediaAdapter.value.attachments.isNotEmpty())
                    recyclerView.scrollToPosition(number)
            }
            1 -> {
                val fragment = owner as SubCommentsFragment
                val recyclerView = input as RecyclerView
                if (fragment.attachmentsAdapter.value.attachments.isNotEmpty())
                    recyclerView.scrollToPosition(number)
            }
        }
    }
}
