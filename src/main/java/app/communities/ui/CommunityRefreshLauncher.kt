/*
 * Launches resolveCommunity for the given community in a new coroutine on the view model. run
 * returns without waiting for it, so callers cannot assume the community has been resolved.
 */
package app.communities.ui

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.Community
import kotlinx.coroutines.launch

public class CommunityRefreshLauncher(private val activity: CommunityDetailsActivity, private val community: Community) {

    suspend fun run() {
        val viewModel = this.activity.viewModel
        viewModel.launch { viewModel.resolveCommunity(community) }
    }
}
