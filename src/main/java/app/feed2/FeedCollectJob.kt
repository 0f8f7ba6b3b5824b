/*
 * Suspending job that wraps the source with 4, then collects the result into a CollectorAdapter of
 * kind 0.
 */
package app.feed2

import androidx.camera.extensions.internal.sessionprocessor.d_2
import kotlinx.coroutines.CoroutineScope
import motion.ResultHolder
import runtime.ItemSource
import sources.FlowSourceWrapper

class FeedCollectJob(
    val source: ItemSource,
    val holder: ResultHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        d_2.e0(FlowSourceWrapper(source, 4))
            .collect(CollectorAdapter(0, holder, scope))
    }
}
