/*
 * Switches a channel screen among its loading, empty and content layouts. The state is fixed when
 * the object is built, and each invoke only reapplies it.
 */
package app.channel.ui

import android.view.View

class ChatViewModel(private val receiver: ChannelActivity, private val state: Int) : () -> Unit {
    // 0 shows the loading state, 1 the empty state, any other value the filled state
    fun applyState() {
        when (state) {
            // Every branch makes exactly one of the three layouts VISIBLE and sets the other two
            // to GONE, so two of them never show at once. For example, a state of 5 shows content.
            0 -> {
                receiver.binding.loadingLayout.visibility = View.VISIBLE
                receiver.binding.emptyLayout.visibility = View.GONE
                receiver.binding.contentLayout.visibility = View.GONE
            }
            1 -> {
                receiver.binding.emptyLayout.visibility = View.VISIBLE
                receiver.binding.contentLayout.visibility = View.GONE
                receiver.binding.loadingLayout.visibility = View.GONE
            }
            else -> {
                receiver.binding.contentLayout.visibility = View.VISIBLE
                receiver.binding.emptyLayout.visibility = View.GONE
                receiver.binding.loadingLayout.visibility = View.GONE
            }
        }
    }

    override operator fun invoke() {
        applyState()
    }

}
