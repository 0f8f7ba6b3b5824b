/*
 * Shows one community, whose data comes from CommunityDetailsViewModel. Action callbacks are
 * routed to the view model's update or resolve coroutines. The activity observes the model's live
 * data to fill the screen, clear loading, refresh the options menu, show messages as toasts and
 * close itself on navigation events. Each pause saves a timing analytics event.
 */
package com.quaranix.messenger.android.feature.communities

import allapps.GeneratedActivityBase
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityCommunityDetailsBinding
import com.quaranix.messenger.android.io.persistence.data.Community
import app.communities.ui.CommunityActionListener
import kotlinx.coroutines.launch
import app.news.FeedsTabFragment
import app.observe.SwitchObserver
import image.loader.ContactImageLoader
import by.kirich1409.viewbindingdelegate.viewBinding

class CommunityDetailsActivity : GeneratedActivityBase(R.layout.activity_community_details, 8),
    CommunityActionListener {
    val viewModel: CommunityDetailsViewModel by viewModels()
    val binding by viewBinding(ActivityCommunityDetailsBinding::bind)

    lateinit var analyticsTracker: FeedsTabFragment

    lateinit var detailsPresenter: ContactImageLoader


    /**
     * Leave, open and remove all go through updateCommunity. A null job result there closes the
     * screen through navigationEvents.
     */
    override fun onLeave(item: Community) {
        viewModel.updateCommunity(item)
    }

    override fun onOpen(item: Community) {
        viewModel.updateCommunity(item)
    }

    override fun onRemove(item: Community) {
        viewModel.updateCommunity(item)
    }

    override fun onShare(item: Community) {
        viewModel.resolveCommunity(item)
    }

    // The join button (CommunityDetailsClickListener): a public community is joined, a private one asked to join.
    fun onJoinCommunity(item: Community) = viewModel.updateCommunity(item)
    fun onRequestToJoin(item: Community) = viewModel.updateCommunity(item)
    fun onLeaveCommunity(item: Community) = viewModel.resolveCommunity(item)

    override fun onApprove(item: Community) = Unit
    /**
     * The refresh is launched and not awaited, so a private community's page closes at once, while
     * the refresh may still be running.
     */
    override fun onDecline(item: Community) {
        launch { viewModel.refreshCommunity(item.id) }
        // Closing the page if community is private
        if (!item.communityIsPublic) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The screen's binder (SwitchObserver kind 11): header, join button and the community's feed.
        viewModel.communityLiveData.observe(this, SwitchObserver(this, 11))

        // The first community emission sets the trigger, and that ends the loading state set in
        // the view model's init.
        viewModel.communityIdTrigger.observe(
            this,
            Observer {
                viewModel.loadingLiveData.value = false
            }
        )

        // This calls super directly, so the screen closes through the base behaviour even if
        // onBackPressed is overridden.
        viewModel.navigationEvents.observe(this) { super.onBackPressed() }
        viewModel.detailsLiveData.observe(this) { invalidateOptionsMenu() }
        viewModel.membersLiveData.observe(this) { invalidateOptionsMenu() }
        viewModel.messageEvents.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }

        viewModel.mixpanelManager.trackStateChange("Community")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // The duration is counted from when the view model was created, so each pause saves the
        // total time so far, not the time since the last resume.
        viewModel.trackAnalytics()
    }
}
