/*
 * Shows one page's details with a bottom bar whose single item both reflects and changes the
 * page's subscription. The view model supplies LiveData for the page, for its UI state and for its
 * subscription state, and onCreate observes all three. The screen closes itself once the page is
 * marked deleted, and every change in subscription state rebuilds the bottom menu. Selecting the
 * remaining item launches PageUpdateCoroutine in the view model's scope, and each pause passes the
 * visible span to the view model for usage tracking.
 */
package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.auth.event.ActivityInjector as BaseActivity
import com.quaranix.geiger.engage.android.R
import app.databinding.PageSubscriptionDetailBinding as ActivityPageSubscriptionDetailBinding
import app.news.FeedsTabFragment
import app.observe.SwitchObserver
import app.feature.subscription.PageUpdateCoroutine
import kotlinx.coroutines.launch
import com.google.android.material.navigation.NavigationBarView
import image.loader.ContactImageLoader
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

class PageSubscriptionDetailActivity : BaseActivity(R.layout.activity_page_subscription_detail, 2) {
    val binding by viewBinding(ActivityPageSubscriptionDetailBinding::bind)
    val viewModel: PageSubscriptionDetailViewModel by viewModels()

    @Inject
    lateinit var contactImageLoader: ContactImageLoader
    @Inject
    lateinit var feedsTabFragment: FeedsTabFragment

    /** Whether the app bar is collapsed (ToolbarOffsetListener restyles only when it flips). */
    var isToolbarCollapsed = false

    /**
     * Called when the app bar collapses; it applies the light status bar style, which
     * onToolbarExpanded clears again.
     */
    fun onToolbarCollapsed() = applyLightStatusBar()

    fun onToolbarExpanded() = clearLightStatusBar()

    var pendingRefresh = false
    /**
     * Start and end of the span passed to trackMixpanelPageSubscription; onPause stamps pausedAt
     * in wall-clock milliseconds.
     */
    var visibleSince: Long = 0
    var pausedAt: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        viewModel.mixpanelManager.trackStateChange("Page")

        // A null page, not loaded yet, is ignored; only a loaded page with deleted set closes the
        // screen.
        viewModel.page.observe(this) { page ->
            if (page != null && page.deleted) {
                finish()
            }
        }
        // The screen's binder (SwitchObserver kind 19): header, cover and the page's feed.
        viewModel.uiState.observe(this, SwitchObserver(this, 19))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Tints the back icon white; if the toolbar has no navigation icon, nothing happens.
        binding.toolbar.navigationIcon?.let {
            it.setTint(ContextCompat.getColor(this, R.color.white))
        }
        // An empty click listener makes the container clickable, so taps on it are consumed rather
        // than reaching views beneath.
        binding.emptyContainer.setOnClickListener {}

        binding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }

        // The bar's item subscribes or unsubscribes (an auto-subscription stays), as the info tab's button does.
        val subscribeListener = NavigationBarView.OnItemSelectedListener { viewModel.launch(block = PageUpdateCoroutine(viewModel)); true }
        // Each state selects its own item and removes the other two, so exactly one menu item
        // remains.
        viewModel.pageSubscriptionState.observe(this) { subscriptionState ->
            // all three items back before one is kept, so a changed state finds its item; selecting it here sends nothing
            binding.bottomNavigation.setOnItemSelectedListener(null)
            binding.bottomNavigation.menu.clear()
            binding.bottomNavigation.inflateMenu(R.menu.menu_page_subscription)
            // Example: YES selects unsubscribe and removes subscribe and auto_subscribe, so only
            // the unsubscribe item shows; a page not yet loaded maps to NO in the view model and
            // shows subscribe.
            when (subscriptionState) {
                PageSubscriptionState.AUTO -> {
                    binding.bottomNavigation.selectedItemId = R.id.auto_subscribe
                    binding.bottomNavigation.menu.removeItem(R.id.subscribe)
                    binding.bottomNavigation.menu.removeItem(R.id.unsubscribe)
                }
                PageSubscriptionState.NO -> {
                    binding.bottomNavigation.selectedItemId = R.id.subscribe
                    binding.bottomNavigation.menu.removeItem(R.id.unsubscribe)
                    binding.bottomNavigation.menu.removeItem(R.id.auto_subscribe)
                }
                PageSubscriptionState.YES -> {
                    binding.bottomNavigation.selectedItemId = R.id.unsubscribe
                    binding.bottomNavigation.menu.removeItem(R.id.subscribe)
                    binding.bottomNavigation.menu.removeItem(R.id.auto_subscribe)
                }
            }
            // Reattached only after the selection above; attaching it earlier would launch
            // PageUpdateCoroutine on every rebuild.
            binding.bottomNavigation.setOnItemSelectedListener(subscribeListener)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Each pause reports the span from visibleSince to now; the view model drops it when usage
        // tracking is unavailable.
        pausedAt = System.currentTimeMillis()
        viewModel.trackMixpanelPageSubscription(visibleSince, pausedAt)
    }
}
