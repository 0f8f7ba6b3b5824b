package app.pager

import androidx.viewpager2.widget.ViewPager2
import app.news.HomeFeedsFragment

/**
 * The feeds screen's page callback (AppTabsFunction registers it with kind 2, the only kind any caller passes): the
 * create button shows on a timeline tab only, so each page change decides it again.
 */
class PageChangeCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = (target as HomeFeedsFragment).updateFloatingButton()
}
