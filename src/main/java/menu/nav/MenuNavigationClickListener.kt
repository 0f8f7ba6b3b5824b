/*
 * Routes a tap on a menu row by the index chosen at construction. Indices 1 to 5 open the pages,
 * communities, settings, about and events screens, 0 starts the logout dialog flow, and any other
 * index opens saved bookmarks.
 */
package menu.nav

import android.view.View
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.settings.SettingsActivity

class MenuNavigationClickListener(
    val fragment: MenuNavigationsFragment,
    val index: Int,
) : View.OnClickListener {
    /**
     * Held as one instance per listener so that the remove call below targets the same observer it
     * registered.
     */
    private val logoutDialogCallback = MenuNavigationCallback(fragment, 2)

    override fun onClick(view: View) {
        with(fragment) {

            when (index) {
                1 -> intentNavigator.open(PageSubscriptionActivity::class) {
                    putExtra("show_all_pages_first", false)

                }

                2 -> intentNavigator.openCommunitiesList()

                3 -> intentNavigator.open(SettingsActivity::class)

                4 -> intentNavigator.open(AboutActivity::class)

                5 -> intentNavigator.open(EventListActivity::class) {
                    putExtra("showEventsInviteList", false)
                }


                0 -> {
                    // Removing first matters: LiveData ignores a repeat observe with the same
                    // observer and owner, while a fresh registration redelivers the current value,
                    // so each tap shows the dialog again.
                    viewModel.logoutDialogData.removeObserver(logoutDialogCallback)
                    viewModel.logoutDialogData.observe(viewLifecycleOwner, logoutDialogCallback)
                }

              else -> intentNavigator.open(SavedBookmarkActivity::class)

            }

        }
    }
}
