/*
 * Feeds page entries observed for senderId to CommunityItemViewHolder; collectLatest cancels an
 * unfinished handler when a newer emission arrives.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPollFlow(
    viewModel: CreatePollOrKudosViewModel
) {
    viewModel.pageRepository.observe(viewModel.senderId).collectLatest(
        CommunityItemViewHolder(viewModel)
    )
}
