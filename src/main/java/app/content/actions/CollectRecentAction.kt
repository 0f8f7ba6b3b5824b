/*
 * Observes file details for the first two entries of ids on apiScheduler, keeps emissions that
 * ResultMapper(2) accepts and passes them to a ChannelQuery collector carrying enabled and key.
 * Any other failure is reported as a new ModuleNotSupportedException.
 */
package app.content.actions

import app.callbacks.ChannelQuery
import app.di.ResultMapper
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

class CollectRecentAction(
        private val viewModel: DeepLinkRouter,
        private val ids: List<String>,
        private val enabled: Boolean?,
        private val key: String?
) {

    /**
     * ids must hold at least two elements; a shorter list throws inside the try and ends in the
     * same ModuleNotSupportedException report.
     */
    suspend fun open() {
        try {
            (
                    viewModel.fileDetailsRepository
                            .observeFileDetails(ids[0], ids[1])
                            .flowOn(viewModel.apiScheduler)
            ).filter { ResultMapper(2)(it) as Boolean }
                    .collect(
                            ChannelQuery(
                                    2,
                                    viewModel,
                                    enabled,
                                    key
                            )
                    )
        } catch (e: Exception) {
            // A cancelled collection ends silently, with no error report.
            if (e !is CancellationException) {
                viewModel.errorHandler.handleError(ModuleNotSupportedException())
            }
        }
    }
}
