/*
 * Shows a toolbar and a tabbed pager of community lists, with one page per list type. Page titles
 * come from the pager adapter. The toolbar title comes from the translations repository. Intent
 * extras can pick the starting tab. Search opens in the community domain, and opening the screen
 * is reported as a state change.
 */
package com.quaranix.messenger.android.feature.communities

import allapps.GeneratedActivityBase
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.api.TranslationsRepository
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityCommunitiesListBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.communities.ui.CommunitiesPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.messenger.android.feature.search.SearchDomain

class CommunitiesListActivity : GeneratedActivityBase(R.layout.activity_communities_list, 7) {

    val adapter by lazy { CommunitiesPagerAdapter(this) }

    /**
     * This must be assigned before onCreate runs, because observeTranslation is called on it
     * there. Reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var translationsRepository: TranslationsRepository

    private val binding by viewBinding(ActivityCommunitiesListBinding::bind)

    val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar setup
        setSupportActionBar(toolbarBinding.toolbar)
        // The title is cleared so that the text comes only from titleView, which the translation
        // observer below fills.
        supportActionBar?.title = null

        (toolbarBinding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL

        translationsRepository.observeTranslation(R.string.communities_title)
            .observe(this) { toolbarBinding.titleView.text = it }
        toolbarBinding.backButton.setOnClickListener { onBackPressed() }
        toolbarBinding.searchButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                navigator.openSearch(SearchDomain.COMMUNITY)
            }
        }

        // Viewpager and tab layout
        binding.viewPager.let { viewPager ->
            viewPager.adapter = adapter
            // Swiping is turned off, so pages change only by tapping tabs or by the select calls
            // below.
            viewPager.isUserInputEnabled = false
        }

        binding.tabLayout.let { tabLayout ->
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(tabLayout.context, R.color.action_color))
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

            // attach() must run before the getTabAt calls, because the mediator is what creates
            // the tabs from the adapter's pages.
            TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
                tab.text = adapter.getPageTitle(position)
            }.attach()
            // The tab index is the enum ordinal, so this relies on the adapter's pages being in
            // CommunityLocalType order. If both extras are true, the ALL check runs last and its
            // tab stays selected.
            if (intent.getBooleanExtra("showInviteList", false)) {
                tabLayout.getTabAt(CommunityLocalType.INVITATIONS.ordinal)?.select()
            }
            if (intent.getBooleanExtra("showAllList", false)) {
                tabLayout.getTabAt(CommunityLocalType.ALL.ordinal)?.select()
            }
        }

        mixpanelManager.trackStateChange("Community List")
    }
}
