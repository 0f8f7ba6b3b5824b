/*
 * Seeks this slider to the stored progress, targeting the list's second-to-last item.
 */
package app.itemlist

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import app.model.ItemModel
import app.slider.SliderHolder

internal suspend fun SliderHolder.syncSlider(
    itemsState: State<List<ItemModel>>,
    sliderProgress: MutableFloatState,
) {
    // With fewer than two items, the index is negative and this throws.
    val itemModel = itemsState.value[itemsState.value.size - 2]
    this.seekTo(sliderProgress.floatValue, itemModel)
}
