/*
 * Holds the display strings for the poll and kudos creation screens: titles, hints, visibility
 * messages and the three kudos type labels.
 */
package app.ui.bindings

data class CreatePollOrKudosUiModel(
    val titlePoll: String,
    val pollTextHint: String,
    val titleKudos: String,
    val post: String,
    val messageOnlyMemberCanSeeKudos: String,
    val messageAllUserCanSeeKudos: String,
    val titleSendKudosTo: String,
    val kudosMessageHint: String,
    val titleWriteMessage: String,
    val titleSelectKudosType: String,
    val textAddColleagues: String,
    val kudosTypeCelebrate: String,
    val kudosTypeAppreciate: String,
    val kudosTypeRecognize: String
)
