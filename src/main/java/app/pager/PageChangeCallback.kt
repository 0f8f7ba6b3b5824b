package app.pager

import allapps.AppKey
import androidx.viewpager2.widget.ViewPager2
import app.news.HomeFeedsFragment
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

/**
 * The feeds screen's page callback (AppTabsFunction registers it with kind 2, the only kind any caller passes): the
 * create button shows on a timeline tab only, so each page change decides it again; on a profile, the Info tab
 * (user_profile) offers the edit menu (ContactDetailsActivity.updateEditMenuVisibility).
 */
class PageChangeCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = with(target as HomeFeedsFragment) {
        updateFloatingButton()
        AppKey.fromXDeviceString(feedsTabAdapter.apps.getOrNull(position)?.key)
            ?.let { (hostActivity as? ContactDetailsActivity)?.updateEditMenuVisibility(it) } ?: Unit
    }
}
