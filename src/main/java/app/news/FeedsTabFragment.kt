/*
 * Embeds the feed list as a child fragment and forwards the home screen's tab callbacks (start,
 * resume, back, scroll to top) to it. The child is created in onViewCreated or reused by its tag.
 * The options menu appears only when the fragment has no arguments. Its notifications item is
 * captured in onPrepareOptionsMenu and is what setRefreshing and setNotificationsDescription
 * update. onStart also shows the home toolbar and fetches settings when a refresh is pending.
 */
package app.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import allapps.HiltFragmentBase
import app.db.migration.SharedPrefsStorage
import app.home.HomeHost
import app.home.HomeListener
import javax.inject.Inject

class FeedsTabFragment : HiltFragmentBase(0, 15), HomeListener {

    internal lateinit var feedsFragment: HomeFeedsFragment
    @Inject lateinit var sharedPrefsStorage: SharedPrefsStorage

    /**
     * Null until onPrepareOptionsMenu runs, so icon and description updates made before that are
     * silently skipped.
     */
    private var notificationsMenuItem: MenuItem? = null

    /**
     * Set only when the attaching context implements HomeHost; otherwise it stays null, which
     * skips the pending-refresh check in onStart.
     */
    private var host: HomeHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeHost) {
            host = context
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // A refresh in progress shows the filled icon, and ending it restores the normal one.
        notificationsMenuItem?.setIcon(
            if (refreshing) R.drawable.ic_notifications_filled else R.drawable.ic_notifications_normal
        )
    }

    override fun setNotificationsDescription(description: String) {
        notificationsMenuItem?.contentDescription = description
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Only a missing arguments bundle counts here; the key lookup result itself is not checked
        val missingArguments = args?.containsKey("senderId") == null
        if (missingArguments) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_feeds_tab, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feeds_container, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menuItemNotifications) {
            val navigator = intentNavigator
            navigator.navigate(Intent(navigator.activity, NotificationsActivity::class.java))
        }
        // Returns true for every item, so selections other than notifications are also reported as
        // handled.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        notificationsMenuItem = menu.findItem(R.id.menuItemNotifications)?.apply {
            // The item is shown only when the stored global permissions include
            // ACCESS_NOTIFICATIONS, and this is rechecked each time the menu is prepared.
            isVisible = "ACCESS_NOTIFICATIONS" in sharedPrefsStorage.globalPermissions
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // After recreation the child manager restores the earlier child under this tag, and
        // reusing it avoids adding a second copy.
        val existing = childFragmentManager.findFragmentByTag("FEEDS_FRAGMENT") as? HomeFeedsFragment
        if (existing != null) {
            feedsFragment = existing
            return
        }
        feedsFragment = HomeFeedsFragment().apply { arguments = this@FeedsTabFragment.arguments }
        childFragmentManager.beginTransaction()
            .add(R.id.newsContainer, feedsFragment, "FEEDS_FRAGMENT")
            .commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val activity = (activity as? HomeActivity)
        if (activity != null) {
            activity.toolbarBinding.toolbar.toolbarLayout.setVisibility(View.VISIBLE)
            activity.binding.tablayout.setExpanded(true, true, true)
        }
        feedsFragment.onStart()
        val host = host
        if (host != null) {
            val homeActivity = host as HomeActivity
            // Only a pending value of true triggers fetchSettings; false or null does not.
            if (homeActivity.viewModel.refreshPending.value == true) {
                val model = homeActivity.viewModel
                model.fetchSettings()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        feedsFragment.onResume()
    }

    override fun handleBackPressed(): Boolean {
        // Always returns false after forwarding, so the back press is not reported as consumed by
        // this tab.
        feedsFragment.handleBackPressed()
        return false
    }

    override fun scrollToTop() {
        feedsFragment.scrollToTop()
    }

    override fun onSetupMenu() {
        called = true
    }

}
