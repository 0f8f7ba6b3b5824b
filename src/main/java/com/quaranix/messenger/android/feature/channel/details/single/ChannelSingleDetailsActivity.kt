/*
 * Shows a one-to-one channel's details: a paged member list, the channel bound into the layout,
 * and an archive action. The channel comes from channelLiveData and is set on the binding, so the
 * layout draws it from there. Each paged list state change fires membersLoaded on the shared view
 * model. The navigator extension at the end opens this screen with the channel id and a
 * recreateHomeActivity flag as intent extras.
 */
package com.quaranix.messenger.android.feature.channel.details.single

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.GeneratedComponentActivity
import app.attachments.ChannelMembersAdapter
import com.quaranix.geiger.engage.android.R
import app.databinding.ChannelDetailsActivityBinding as ActivityChannelDetailsBinding
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.di.EventSourceFactory
import javax.inject.Inject
import app.content.actions.IntentNavigator
import app.paging.UIPagedListState as PagedListState
import util.call
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class ChannelSingleDetailsActivity : GeneratedComponentActivity(R.layout.activity_channel_details, 1) {

    /**
     * Factory used to create the view models of this activity
     */
    @Inject
    lateinit var viewModelFactory: EventSourceFactory

    private val binding by viewBinding(ActivityChannelDetailsBinding::bind)
    override val adapter: ChannelMembersAdapter by lazy {
        viewModelFactory.createEventSource(this)
    }
    override val viewModel: ChannelDetailsViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    /**
     * Fires membersLoaded on every paged list state change, whatever the new state is.
     */
    override fun onPagedListStateChanged(pagedListState: PagedListState) {
        viewModel.membersLoaded.call()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@ChannelSingleDetailsActivity
            val layoutManager = LinearLayoutManager(this@ChannelSingleDetailsActivity)
            channelDetailsActivityRecyclerView.layoutManager = layoutManager
            channelDetailsActivityRecyclerView.adapter = adapter
        }

        setSupportActionBar(binding.channelDetailsActivityToolbar)

        viewModel.channelLiveData.observe(this, Observer {

            // Each emission replaces the binding's channel, and the layout expressions re-render
            // from it.
            binding.channel = it
        })

        binding.channelDetailsActivityToolbar.setNavigationOnClickListener {
            finish()
        }

        binding.channelDetailsActivityTitle.text = getString(R.string.messaging_channel_details)

        // On this screen the leave text view becomes an archive action: its label is set to the
        // archive string, and a click calls archiveChannel.
        binding.channelDetailsActivityLeaveChannelTextView.run {
            text = getString(R.string.messaging_channel_archive)

            setOnClickListener {
                viewModel.archiveChannel()
            }
        }
    }
}

/** The details screen of a one-to-one channel (the chat screen's menu and header open it). */
fun IntentNavigator.showSingleChannelDetails(channelId: String, recreateHomeActivity: Boolean) =
    open(ChannelSingleDetailsActivity::class) {
        // Both values are passed as intent extras under the keys "channelId" and
        // "recreateHomeActivity".
        putExtra("channelId", channelId)
        putExtra("recreateHomeActivity", recreateHomeActivity)
    }
