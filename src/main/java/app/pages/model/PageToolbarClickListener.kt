/*
 * Handles toolbar taps on the page subscription screen: state 0 closes the activity, and any other
 * state opens search in the PAGE domain.
 */
package app.pages.model

import android.view.View
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.search.SearchDomain

class PageToolbarClickListener(
    private val activity: PageSubscriptionActivity,
    private val state: Int
) : View.OnClickListener {

    override fun onClick(ctx: View?) {
        when (state) {
            TOOLBAR_CLOSE -> {
                activity.finish()
            }
            else -> {
                // This branch covers every state other than TOOLBAR_CLOSE.
                activity.navigator.openSearch(SearchDomain.PAGE)
            }
        }
    }

    companion object {
        private const val TOOLBAR_CLOSE = 0
    }

}
