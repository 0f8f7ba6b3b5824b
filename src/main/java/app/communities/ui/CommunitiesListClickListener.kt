/*
 * Handles clicks for the community list activity: action 0 closes the activity, and any other
 * action opens search limited to communities.
 */
package app.communities.ui

import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain

class CommunitiesListClickListener(private val activity: CommunitiesListActivity,
                                   private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            else -> {
                // The search screen is started from the host, with SearchDomain.COMMUNITY passed
                // under the searchDomain extra.
                val host = activity.host
                val intent = Intent(host.context, SearchActivity::class.java)
                intent.putExtra("searchDomain", SearchDomain.COMMUNITY)
                host.startActivity(intent)
            }
        }
    }

}
