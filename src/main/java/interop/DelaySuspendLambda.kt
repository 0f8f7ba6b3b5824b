/*
 * Suspend lambda that, when invoked, passes its delay to the holder's scrollDispatcher.dispatch
 * and ignores the scope.
 */
package interop

import kotlinx.coroutines.CoroutineScope

class DelaySuspendLambda(val view: ViewHolder, val delay: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        view.scrollDispatcher.dispatch(delay)
    }

}
