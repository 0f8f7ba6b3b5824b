/*
 * Runs as a suspend lambda that counts the likes stored for the view model's target id and type,
 * then asks the repository for more likes, passing that count as the offset.
 */
package app.binding

import android.os.CancellationSignal
import app.worker.TaskCallable
import client.connect.RoomSqlFactory
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import kotlinx.coroutines.CoroutineScope
import kudos.ViewBindings

// Counts the stored likes of the target and loads the next ones once at least 20 are stored.
class LikeCountLambda(
    val item: ChannelItemViewModel,
    val viewModel: ReactionsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.likesRepository.likesDatabase.likesDao()
        // Two placeholders, filled by index: 1 for the target id and 2 for the target type; each
        // index takes a different call when its value is null.
        val query = RoomSqlFactory.acquire(2, "SELECT COUNT(*) FROM likesEntity WHERE targetId = ? AND targetType = ?")
        val targetId = viewModel.targetId
        if (targetId == null) {
            query.a0(1)
        } else {
            query.n(1, targetId)
        }
        val targetType = viewModel.targetType
        if (targetType == null) {
            query.a0(2)
        } else {
            query.n(2, targetType)
        }
        val signal = CancellationSignal()
        // The count comes back untyped and is cast through Number, so 27 stored rows leads to
        // loadLikes(false, target, 27).
        val count = (ViewBindings.execute(dao.database, false, signal, TaskCallable(11, dao, query)) as Number).toInt()

        if (count >= 20 && !viewModel.targetId.isBlank() && !viewModel.targetType.isBlank()) {
            viewModel.likesRepository.loadLikes(false, viewModel.likeTarget, count)
        }
    }
}
