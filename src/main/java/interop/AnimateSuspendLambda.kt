/*
 * Suspend lambda that calls dispatchPair on the holder's scrollDispatcher with 0 and duration,
 * swapping the two arguments when reverse is true; the scope argument is unused.
 */
package interop

import kotlinx.coroutines.CoroutineScope

class AnimateSuspendLambda(
    val reverse: Boolean,
    val view: ViewHolder,
    val duration: Long
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        if (!reverse) {
            view.scrollDispatcher.dispatchPair(0L, duration)
        } else {
            view.scrollDispatcher.dispatchPair(duration, 0L)
        }
    }

}
