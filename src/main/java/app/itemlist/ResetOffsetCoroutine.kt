/*
 * Moves the slider by offset: a positive value seeks within the current state, and zero snaps to
 * the given item.
 */
package app.itemlist

import app.model.ItemModel
import app.slider.SliderHolder

internal suspend fun resetOffset(
    toOffset: Float,
    listState: SliderHolder,
    itemRef: ItemModel,
) {
    if (toOffset > 0.0f) {
        listState.seekTo(toOffset, listState.currentState.value)
    }
    // Negative offsets match neither branch and leave the slider untouched.
    if (toOffset == 0.0f) {
        listState.snapTo(itemRef)
    }
}
