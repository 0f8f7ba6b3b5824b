/*
 * Feeds community entries observed for senderId to LoadParticipantsContinuation; collectLatest
 * cancels an unfinished handler when a newer emission arrives.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectKudosFlow(
    viewModel: CreatePollOrKudosViewModel
) {
    viewModel.communityRepository.observe(viewModel.senderId).collectLatest(
        LoadParticipantsContinuation(viewModel)
    )
}
