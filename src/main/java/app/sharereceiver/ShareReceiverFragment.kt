/*
 * Shows the channels that shared media can be sent to. Its adapter is built from injected
 * factories and paired with a presenter tied to the shared view model and the activity. Every row
 * is rebound when the share mode or target changes, and each new list view gets a section-header
 * decoration.
 */
package app.sharereceiver

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ShareReceiverChannelsAdapterFactory
import app.di.ShareToChannelClickedHandlerFactory
import app.home.channels.ChannelsAdapter
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel
import javax.inject.Inject

/**
 * The share-receiver screen allows the user to select a channel to share the selected media to.
 */
class ShareReceiverFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var shareToChannelClickedHandlerFactory: ShareToChannelClickedHandlerFactory

    @Inject
    lateinit var shareReceiverChannelsAdapterFactory: ShareReceiverChannelsAdapterFactory

    // Shared with the hosting activity
    private val shareViewModel: ShareReceiverViewModel by viewModels({ requireActivity() })

    /**
     * The cast fails unless the host is ShareReceiverActivity.
     */
    private val shareActivity by lazy { activity as ShareReceiverActivity }

    /**
     * Lazy, so navigator and requireActivity are called only on first use, after the fragment is
     * attached; the same adapter and presenter are then kept for this fragment instance.
     */
    private val adapter by lazy {
        shareReceiverChannelsAdapterFactory.create(
            shareToChannelClickedHandlerFactory.create(navigator(), shareViewModel, requireActivity()),
            this,
            shareViewModel
        )
    }

    override val channelAdapter: ChannelsAdapter get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Redraw the list when the share mode changes
        shareActivity.viewModel.shareFilesMode.observe(this) {
            adapter.notifyDataSetChanged()
        }

        // Redraw the list when the share target changes
        shareActivity.viewModel.shareToChannel.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new decoration is built on each view creation, because the RecyclerView is new then
        // too.
        val decoration by lazy { SectionHeaderDecoration(requireContext(), shareViewModel) }
        requireBinding().recyclerView.addItemDecoration(decoration)
    }
}
