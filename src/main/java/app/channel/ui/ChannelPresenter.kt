/*
 * Keeps a channel screen's view model and scroll state, and scrolls the activity's message list.
 * Scrolling starts in SCROLL_TO_LAST_MESSAGE mode, and the presenter owns one ScrollStateListener
 * built with itself.
 */
package app.channel.ui

import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.sync.ChatSyncer
import io.reactivex.Scheduler
import app.timeline.MessageRepository
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class ChannelPresenter(
    private val channelId: String,
    val channelActivity: ChannelActivity,
    private val mainScheduler: Scheduler,
    private val messageDaoWrapper: MessageRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val errorHandler: ErrorStateViewModel,
    private val modelSyncer: ChatSyncer,
) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ChannelViewModel
    var scrollState: ScrollState = ScrollState.SCROLL_TO_LAST_MESSAGE
    val scrollListener = ScrollStateListener(this, 3)

    fun scrollToPosition(position: Int) {
        channelActivity.binding.messageList.adapter?.let {
            // Scrolls only when an adapter is set and has items; a negative position such as -1
            // goes to 0.
            if (it.itemCount > 0)
                channelActivity.binding.messageList.scrollToPosition(if (position >= 0) position else 0)
        }
    }

}
