package app.binding

import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import kotlinx.coroutines.CoroutineScope

// Reloads the likes of the view model's target from the start.
class RefreshLikesLambda(val viewModel: ReactionsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Offset 0 restarts from the beginning. LikeCountLambda passes false and the stored count
        // instead.
        viewModel.likesRepository.loadLikes(true, viewModel.likeTarget, 0)
    }
}
