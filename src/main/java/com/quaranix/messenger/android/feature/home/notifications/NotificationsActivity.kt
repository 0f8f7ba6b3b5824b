/*
 * Shows the notifications feed on a screen with a toolbar. The title comes from the senderName
 * intent extra, and the navigation button finishes the activity. A FeedsTabFragment configured
 * with FeedType.NOTIFICATIONS fills the fragment container.
 */
package com.quaranix.messenger.android.feature.home.notifications

import android.os.Bundle
import allapps.GeneratedActivityBase as BaseActivity
import app.news.FeedType
import app.news.FeedsTabFragment
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityOtherAppsBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class NotificationsActivity : BaseActivity(R.layout.activity_other_apps, 21) {

    private val binding: ActivityOtherAppsBinding by viewBinding(ActivityOtherAppsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.otherAppsToolbar)
        supportActionBar?.let {
            it.title = intent.getStringExtra("senderName") ?: ""
        }
        binding.otherAppsToolbar.setNavigationOnClickListener {
            finish()
        }

        // After recreation the fragment manager already holds the fragment under this tag, so it
        // is reused; only a fresh instance gets the feedType argument.
        feedFragment = supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment") as FeedsTabFragment? ?: FeedsTabFragment().apply {
            arguments = Bundle().apply {
                putSerializable("feedType", FeedType.NOTIFICATIONS)
            }
        }
        // Skips the add when the reused fragment is already attached, so no second copy lands in
        // the container.
        if (!feedFragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(binding.fragmentContainer.id, feedFragment, "tag_feeds_container_fragment")
            transaction.commit()
        }
    }

    private lateinit var feedFragment: FeedsTabFragment
}
