/*
 * Returns the result of a callback that takes no arguments, chosen by mode. Some modes start the
 * launchpad, page subscription or event list screens through the intent navigator, and an extra
 * flag chooses which list appears first. Other modes open the communities list with different
 * flags. Two groups of modes only return the fragment's image loader or its image URL formatter.
 */
package dashboard

import android.content.Intent

import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity

/**
 * Dashboard section callbacks without arguments, selected by [mode]:
 * navigation actions or providers of the fragment's image helpers.
 */
internal class DashboardNavigationAction(
    private val fragment: DashboardFragment,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val n = fragment.intentNavigator
        return when (mode) {
            0 -> n.startActivity(Intent(n.activity, LaunchpadActivity::class.java))
            1 -> n.openCommunitiesList(true)
            2, 6, 8, 10, 13, 14, 18 -> fragment.imageLoader
            3, 7, 9, 11, 12, 17, 19 -> fragment.imageUrlFormatter
            // Modes 4 and 5 differ only in show_all_pages_first, just as 15 and 16 differ only in
            // showEventsInviteList.
            4 -> n.startActivity(Intent(n.activity, PageSubscriptionActivity::class.java).putExtra("show_all_pages_first", false))
            5 -> n.startActivity(Intent(n.activity, PageSubscriptionActivity::class.java).putExtra("show_all_pages_first", true))
            15 -> n.startActivity(Intent(n.activity, EventListActivity::class.java).putExtra("showEventsInviteList", false))
            16 -> n.startActivity(Intent(n.activity, EventListActivity::class.java).putExtra("showEventsInviteList", true))
            // Mode 20 uses openCommunitiesList's defaults; any unlisted mode falls through to
            // openCommunitiesList(false, true).
            20 -> n.openCommunitiesList()
            else -> n.openCommunitiesList(false, true)
        }
    }
}
