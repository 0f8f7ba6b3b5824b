/*
 * Holds the texts an event list screen shows as plain strings: the title, the tab names, an
 * empty-list message per tab, event labels and reply texts.
 */
package app.event

data class EventListTranslationsUiModel(
    val eventsLabel: String,
    val tabAll: String,
    val tabInvited: String,
    val tabAttending: String,
    val labelEmptyList: String,
    val labelPrivateEvent: String,
    val labelOngoing: String,
    val stringReplyLabel: String,
    val stringAllSeatsTaken: String,
    val stringReplyAttending: String,
    val stringReplyDecline: String,
    val stringReplyMaybe: String,
    val labelAttendingEventsEmptyList: String,
    val labelInvitedEventsEmptyList: String
)
