/*
 * Shows a tabbed list of pages on a ViewPager2, below a toolbar that scrolls away with the
 * content. onCreate installs the toolbar and wires its back and search buttons to
 * PageToolbarClickListener. It then attaches the pager adapter and, if the intent asks, moves to
 * the second page. Only after that does TabLayoutMediator link the tabs to the pager, so the tab
 * strip reflects the chosen page.
 */
package com.quaranix.messenger.android.feature.pagesubscription

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityPageSubscriptionBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.auth.event.ActivityInjector
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import app.pages.model.PageSubscriptionPagerAdapter
import app.pages.model.PageToolbarClickListener
import app.api.TranslationsRepository
import strategies.PageTabConfigStrategy

class PageSubscriptionActivity : ActivityInjector(R.layout.activity_page_subscription, 1) {

    lateinit var translationRepo: TranslationsRepository
        @Inject set

    private val pagerAdapter by lazy {
        PageSubscriptionPagerAdapter(this)
    }

    private val binding: ActivityPageSubscriptionBinding by viewBinding(ActivityPageSubscriptionBinding::bind)
    private val toolbarBinding: ViewDetailScreenToolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before setSupportActionBar, so it clears a custom view on whatever action bar
        // the theme supplied, not on the toolbar.
        supportActionBar?.setCustomView(null)
        with(binding) {

            val startOnAll = intent.getBooleanExtra("show_all_pages_first", false)

            setSupportActionBar(toolbarBinding.toolbar)

            // The cast fails with ClassCastException unless the toolbar sits directly inside an
            // AppBarLayout.
            val params: AppBarLayout.LayoutParams = toolbarBinding.toolbar.layoutParams as AppBarLayout.LayoutParams
            // The toolbar scrolls off as the list scrolls up and comes back on any downward
            // scroll, without waiting for the list to reach its top.
            params.scrollFlags = (
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)

            toolbarBinding.titleView.text =
                translationRepo.getString(R.string.pages_title)
            toolbarBinding.backButton.setOnClickListener(PageToolbarClickListener(this@PageSubscriptionActivity, 0))
            toolbarBinding.searchButton.visibility = View.VISIBLE

            toolbarBinding.searchButton.setOnClickListener(
                PageToolbarClickListener(
                    this@PageSubscriptionActivity,
                    1
                )
            )

            // Once swiping is turned off below, the tabs are the only way to change page.
            this.pager.adapter = this@PageSubscriptionActivity.pagerAdapter
            // Make swiping impossible
            this.pager.isUserInputEnabled = false

            this.tabs.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    this.tabs.context,
                    R.color.action_color
                )
            )
            this.tabs.tabGravity = TabLayout.GRAVITY_CENTER
            this.tabs.tabMode = TabLayout.MODE_SCROLLABLE

            // This is set after the adapter exists and before the mediator attaches. The mediator
            // then selects the tab for the pager's current item, so when the extra is true the
            // second tab starts selected.
            if (startOnAll) {
                pager.currentItem = 1
            }

            TabLayoutMediator(
                this.tabs,
                this.pager,
                PageTabConfigStrategy(this@PageSubscriptionActivity, 0)
            ).attach()

            // This is sent on every onCreate, including when the activity is recreated after a
            // configuration change.
            this@PageSubscriptionActivity.mixpanelManager.trackStateChange("Page List")
        }
    }
}
