/*
 * Shares the item with every checked target, together with the typed message and user id, passing
 * each emitted result to handleShareResult.
 */
package shareItem

import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemViewModel
import app.feed.share
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ShareItemViewModel.shareItem(){
    val targetIds = targetListView.filter { item -> item.checked }.map{ item -> item.sender.id }

    shareRepository.share(
        messageText.value,
        userRepository.userId,
        itemId,
        targetIds,
        itemType
    ).collectLatest { result ->
        handleShareResult(result)
    }
}
