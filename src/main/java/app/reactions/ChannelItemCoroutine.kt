package app.reactions

import app.binding.ChannelItemViewModel
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel

/**
 * The reactions list reached its last item (PagingBoundaryCallback kind 5): the target's next reactions, after the
 * ones the list holds, are fetched into the store, which the list pages.
 */
class ChannelItemCoroutine(private val item: ChannelItemViewModel, private val viewModel: ReactionsViewModel) {
    suspend operator fun invoke() =
        viewModel.repository.loadLikes(false, viewModel.targetKey, viewModel.pagedList.value?.size ?: 0)
}
