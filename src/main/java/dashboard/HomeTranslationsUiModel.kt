/*
 * Bundles twenty text values into one immutable holder with no logic of its own, so callers pass a
 * single object instead of many separate strings.
 */
package dashboard

/**
 * Being a data class, two instances are equal only when all twenty strings match, and copy swaps
 * single values; no field is nullable or has a default, so every one must be supplied.
 */
data class HomeTranslationsUiModel(
	val welcomeMessage: String,
	val noPagesTitle: String,
	val noPagesDescription: String,
	val noPagesButtonText: String,
	val emptySectionWithInvitesTitle: String,
	val emptyEventsWithInvitesDescription: String,
	val emptyEventsNoInvitesTitle: String,
	val emptyEventsNoInvitesDescription: String,
	val emptyEventsNoInvitesButton: String,
	val invitesBarButton: String,
	val emptyCommunitiesNoInvitesTitle: String,
	val emptyCommunitiesNoInvitesDescription: String,
	val emptyCommunitiesNoInvitesButton: String,
	val emptyCommunitiesWithInvitesDescription: String,
	val emptyCommunitiesWithInvitesButton: String,
	val emptyEventsWithInvitesButton: String,
	val communitiesInvitesBarText: String,
	val eventsInvitesBarText: String,
	val moreLinks: String,
	val viewAll: String
)
