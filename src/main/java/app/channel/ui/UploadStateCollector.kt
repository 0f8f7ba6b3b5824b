/*
 * Each emitted number triggers a retried PendingUploadsLoader run for the owner; the value itself
 * is ignored.
 */
package app.channel.ui

import app.sync.retry
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class UploadStateCollector(val owner: ChannelViewModel) : FlowCollector<Number> {

    override suspend fun emit(value: Number) = collectSafely(value.toInt())

    suspend fun collectSafely(i: Int) {
        try {
            retry(operation = PendingUploadsLoader(owner))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            owner.errorHandler.handleError(e)
        }
    }
}
