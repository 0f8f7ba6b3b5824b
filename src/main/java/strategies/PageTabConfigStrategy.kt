package strategies

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity

/**
 * Titles the page list's tabs (kind 0, the only one built): the pager holds subscribed pages
 * first and all pages second (PageSubscriptionPagerAdapter).
 */
class PageTabConfigStrategy(private val activity: PageSubscriptionActivity, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.translationRepo.getString(if (position == 0) R.string.home_my_pages else R.string.shared_all)
    }
}
