package app.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.content.actions.BlogArticleFragmentHost
import app.databinding.HomeFeedsBinding
import com.google.android.material.tabs.TabLayout

/**
 * The feeds screen's tab events (HomeFeedsFragment), run once its tabs are ready: kind 0 switches the pager to the
 * tab at the event's position (one the tab row has); kind 1 refreshes the tab of the app whose key is the event,
 * else the shown tab (the pager's child fragment is tagged "f" + position).
 */
class TabObserver(kind: Int, first: Any, second: Any, event: Any?) {
    init {
        when (kind) {
            0 -> {
                val tabs = first as TabLayout
                val pager = second as ViewPager2
                val position = event as Int
                if (position in 0 until tabs.tabCount) pager.currentItem = position
            }
            else -> {
                val adapter = first as AppPagerAdapter
                val binding = second as HomeFeedsBinding
                val position = adapter.apps.indexOfFirst { it.key == event }.takeIf { it >= 0 } ?: binding.viewPager.currentItem
                val tab = FragmentManager.findFragment<Fragment>(binding.root).childFragmentManager.findFragmentByTag("f$position")
                (tab as? BlogArticleFragmentHost)?.refreshCurrentTab()
            }
        }
    }
}
