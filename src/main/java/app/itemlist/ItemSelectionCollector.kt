/*
 * Selects the last two items, resets the slider to zero, then collects the items flow. Each
 * emission goes through CollectorAdapter with the refreshing flag and slider progress. When
 * collection ends, refreshing is cleared and the last item is deselected.
 */
package app.itemlist

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.feed2.CollectorAdapter
import app.model.ItemModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

internal suspend fun collectItemSelection(
    itemsFlow: Flow<List<ItemModel>>,
    selectionState: MoreOptionsCallback,
    sliderProgress: MutableFloatState,
    itemsState: State<List<ItemModel>>,
    isRefreshing: MutableState<Boolean>,
) {
    sliderProgress.floatValue = 0.0f
    // The `!!` throws if the list is empty.
    val itemModel = itemsState.value.lastOrNull()!!
    selectionState.select(itemModel)
    // Index size - 2 is the second-to-last item, so this throws unless the list holds at least two
    // items.
    selectionState.select(itemsState.value[itemsState.value.size - 2])
    try {
        // This suspends until the flow completes. Only a normal completion reaches the deselect
        // below.
        itemsFlow.collect(CollectorAdapter(3, isRefreshing, sliderProgress))
        isRefreshing.value = false
        selectionState.setSelected(itemModel, false)
    } catch (e: CancellationException) {
        // Cancellation clears only the refreshing flag and is not rethrown. The last item stays
        // selected and the function returns normally.
        isRefreshing.value = false
    }
}
