/*
 * Settles the slider for a given item. If the slider targets a different item, it animates to that
 * item and stops. Otherwise it animates the current fraction down to zero, with each frame passed
 * to AnimationFrameCallback.
 */
package app.itemlist

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import app.animation.AnimationFrameCallback
import app.comment.AbstractCommentItemBinding
import app.model.ItemModel
import app.slider.SliderHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.animateScroll(
    listState: SliderHolder,
    itemRef: ItemModel,
    durationHolder: AbstractCommentItemBinding,
) {
    if (listState.targetState.value != itemRef) {
        listState.animateTo(itemRef)
        return
    }
    // nanoseconds to milliseconds
    val durationMillis = durationHolder.duration.value / 1_000_000
    val sliderAnimatable = listState.fraction
    // The tween length scales with the fraction still left. For example, a duration of 400_000_000
    // ns becomes 400 ms, and at fraction 0.25 the tween runs 100 ms. At fraction zero the duration
    // is 0.
    animate(
        initialValue = sliderAnimatable.floatValue,
        targetValue = 0.0f,
        animationSpec =
            tween(
                durationMillis = (sliderAnimatable.floatValue * durationMillis).toInt(),
            ),
        block = AnimationFrameCallback(2, this, listState, itemRef),
    )
}
