/*
 * Looks up the user's contact record by the user id kept in shared preferences storage and builds
 * an optional greeting from its first name. It then writes that greeting, together with the
 * dashboard's fixed empty-state, button and link texts, into the view model's user summary in a
 * single update.
 */
package dashboard

import app.core.takeName
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.update

/**
 * Keeps no state of its own; every read and every write goes through the view model passed in.
 */
class GreetingLoader(
    private val model: DashboardViewModel,
) {
    /**
     * This suspends on the contact lookup, so it must be called from a coroutine. The summary
     * changes only after that lookup has returned.
     */
    suspend fun load() {
        // If no contact is found this is null, and the safe-call chain below then produces an
        // empty greeting instead of failing.
        val contact = model.contactRepository.contactDao.findContact(model.sharedPrefsStorage.userId)
        // Greets the user by the first word of the first name
        val greeting =
            contact
                ?.firstName
                ?.takeName()
                ?.let {
                    // The name is passed as the format argument of the greeting string resource.
                    model.getString(R.string.home_hello_user, it)
                }.orEmpty()
        // The update copies the current summary, so any field not set here keeps its value. All of
        // these texts are resolved again from resources on every load.
        model.userSummary.update {
            it.copy(
                welcomeMessage = greeting,
                noPagesTitle = model.getString(R.string.dashboard_no_pages_title),
                noPagesDescription = model.getString(R.string.dashboard_no_pages_description),
                noPagesButtonText = model.getString(R.string.dashboard_no_pages_button),
                emptySectionWithInvitesTitle = model.getString(R.string.dashboard_empty_section_with_invites_title),
                emptyEventsWithInvitesDescription =
                    model.getString(R.string.dashboard_empty_events_with_invites_description),
                emptyEventsNoInvitesTitle =
                    model.getString(R.string.dashboard_empty_events_no_invites_title),
                emptyEventsNoInvitesDescription =
                    model.getString(R.string.dashboard_empty_events_no_invites_description),
                emptyEventsNoInvitesButton =
                    model.getString(R.string.dashboard_empty_events_no_invites_button),
                emptyEventsWithInvitesButton =
                    model.getString(R.string.dashboard_section_invites_bar_button),

                emptyCommunitiesNoInvitesTitle =
                    model.getString(R.string.dashboard_empty_communities_no_invites_title),
                emptyCommunitiesNoInvitesDescription =
                    model.getString(R.string.dashboard_empty_communities_no_invites_description),
                emptyCommunitiesNoInvitesButton =
                    model.getString(R.string.dashboard_empty_communities_no_invites_button),
                emptyCommunitiesWithInvitesDescription =
                    model.getString(R.string.dashboard_empty_communities_with_invites_description),
                moreLinks = model.getString(R.string.shared_more_links),
                viewAll = model.getString(R.string.home_view_all),
            )
        }
    }
}
