package app.content.actions

import app.di.ResultMapper
import collectors.ViewModelFlowCollector
import flows.Binder2
import kotlinx.coroutines.flow.flowOn

class CollectPagesAction(
        private val viewModel: DeepLinkRouter,
        private val query: String?,
        private val filter: String?
) {
        suspend fun open() {
                // Observes apps for the given query and filter on apiScheduler, maps each emission
                // with ResultMapper(1) and hands results to the view model collector.
                Binder2.mapWith(
                        viewModel.appsRepository
                                .observeApps(query, filter)
                                .flowOn(viewModel.apiScheduler),
                        ResultMapper(1)
                )
                        .collect(ViewModelFlowCollector(viewModel, 8))
        }
}
