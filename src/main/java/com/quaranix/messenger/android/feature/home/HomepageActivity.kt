/*
 * Shows one homepage: it makes the toolbar the action bar, with a click handler on its navigation
 * icon. It then asks HomepageViewModel to load the page named by the home_page_slug extra and
 * observes homepageState while the activity lives.
 */
package com.quaranix.messenger.android.feature.home

import android.os.Bundle
import androidx.activity.viewModels
import allapps.ClickHandler
import allapps.GeneratedActivityBase
import app.globalsearch.FunctionObserver
import app.home.HomeActivityCallback
import app.home.OtherAppsBindingFunction
import app.home.homepages.HomepageFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel

class HomepageActivity : GeneratedActivityBase(R.layout.activity_home_page, 17) {

    private val binding by viewBinding(OtherAppsBindingFunction)

    /**
     * viewModels() keeps this HomepageViewModel across configuration changes, so loadHomepage runs
     * on it again at each recreation.
     */
    private val viewModel: HomepageViewModel by viewModels()

    var homepageFragment: HomepageFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.otherAppsToolbar.apply {
            setSupportActionBar(this)
        }

        binding.otherAppsToolbar.apply {
            setNavigationOnClickListener(ClickHandler(this@HomepageActivity, 16))
        }

        // A launch without the extra loads with an empty slug instead of failing here.
        val slug = intent.getStringExtra("home_page_slug") ?: ""
        viewModel.loadHomepage(slug)

        viewModel.homepageState.observe(this, FunctionObserver(4, HomeActivityCallback(this, 2)))
    }
}
