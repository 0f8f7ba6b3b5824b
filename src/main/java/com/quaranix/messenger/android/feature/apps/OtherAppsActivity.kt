/*
 * A screen that shows a single app's feed. It sets up a toolbar titled with the sender name from
 * the intent and hosts one FeedsTabFragment in its container. The fragment is looked up by tag
 * first, so after recreation the instance restored by the fragment manager is reused instead of a
 * second one being added.
 */
package com.quaranix.messenger.android.feature.apps

import allapps.GeneratedActivityBase
import allapps.OtherAppsBinder
import android.os.Bundle
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityOtherAppsBinding
import app.news.FeedType
import app.news.FeedsTabFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class OtherAppsActivity : GeneratedActivityBase(R.layout.activity_other_apps, 0) {

    private val binding: ActivityOtherAppsBinding by viewBinding(OtherAppsBinder())
    private var feedFragment: FeedsTabFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.otherAppsToolbar)

        supportActionBar?.let {
            val senderName = intent.getStringExtra("senderName")
            // The title is empty when the intent carries no sender name.
            it.setTitle(senderName ?: "")
        }

        binding.otherAppsToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment")?.let {
            feedFragment = it as FeedsTabFragment
        }

        if (feedFragment == null) {
            feedFragment = FeedsTabFragment().apply {
                // The intent's extras, with feedType set to SINGLE_APP, become the fragment's
                // arguments. When there are no extras, the arguments are null.
                setArguments(intent.extras?.apply { putSerializable("feedType", FeedType.SINGLE_APP) })
            }
        }

        // The fragment is added only when it is not attached yet, which is the case for a newly
        // created instance.
        if (feedFragment?.isAdded() != true) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(binding.fragmentContainer.id, feedFragment!!, "tag_feeds_container_fragment")
            transaction.commit()
        }
    }
}
