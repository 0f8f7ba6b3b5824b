/*
 * Flow collector that passes the data of each successful Result, cast to a list of dashboard order
 * items, to the view model's loadDashboard and ignores every other result.
 */
package dashboard

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

import app.data.response.DashboardOrderResponseItem
import model2.Result
import model2.SuccessResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a successfully loaded dashboard order to the dashboard view model.
 */
internal class DashboardOrderCollector(
    private val fragment: DashboardFragment,
    private val mode: Int,
) : FlowCollector<Result> {

    override suspend fun emit(value: Result) {
        // Both branches run the same code, so the mode does not change what is forwarded.
        when (mode) {
            0 -> {
                if (value is SuccessResult) {
                    fragment.viewModel.loadDashboard(value.data as List<DashboardOrderResponseItem>)
                }
            }

            else -> {
                if (value is SuccessResult) {
                    fragment.viewModel.loadDashboard(value.data as List<DashboardOrderResponseItem>)
                }
            }
        }
    }
}
