/*
 * Holds the display strings for an event's detail screen: section and tab labels plus formatted
 * start and end values, where only endDate may be absent.
 */
package app.event

data class EventDetailTranslationsUiModel(
    val labelLocation: String,
    val labelAbout: String,
    val tabInfo: String,
    val tabTimeline: String,
    val labelPrivate: String,
    val labelPrivateInfo: String,
    val labelHostedBy: String,
    val startDate: String,
    val endDate: String?,
    val labelAdmins: String,
    val labelOptions: String,
    val shareEvent: String,
    val labelReply: String,
    val startTime: String,
    val endTime: String,
    val labelParticipants: String,
    val attendingParticipants: String
)
