package app.channel.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Registers itself on the activity's lifecycle when constructed, so a null activity leaves the
 * observer inert and onStart never attaches the scroll listener.
 */
class ChannelScrollObserver(val fragment: ChannelActivity?) : DefaultLifecycleObserver {

    // Updated by the scroll listener, which receives this observer
    var scrollState: ScrollState = ScrollState.NONE
    private val scrollListener: RecyclerView.OnScrollListener = ScrollStateListener(this, 4)

    init {
        fragment?.lifecycle?.addObserver(this)
    }

    companion object {}

    override fun onStart(owner: LifecycleOwner) {
        val recyclerView = fragment?.binding?.attachmentList
        if (recyclerView != null) {
            // The listener is attached on every start; any earlier registration on the same list
            // is dropped first so it is only attached once.
            recyclerView.removeOnScrollListener(this.scrollListener)
            recyclerView.addOnScrollListener(this.scrollListener)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val fragment = fragment
        if (fragment != null) {
            // Unregistering on destroy stops the lifecycle from keeping a reference to this
            // observer after the activity ends.
            fragment.lifecycle.removeObserver(this)
        }
    }
}
