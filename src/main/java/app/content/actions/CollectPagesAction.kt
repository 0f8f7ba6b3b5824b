package app.content.actions

import app.di.ResultMapper
import collectors.ViewModelFlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

class CollectPagesAction(
        private val viewModel: DeepLinkRouter,
        private val query: String,
        private val filter: String
) {
        suspend fun open() {
                // Observes apps for the given query and filter on apiScheduler, keeps each emission
                // ResultMapper(1) passes and hands results to the view model collector.
                (
                        viewModel.appsRepository
                                .flowAppLanguage(query, filter)
                                .flowOn(viewModel.apiScheduler)
                ).filter { ResultMapper(1)(it) as Boolean }
                        .collect(ViewModelFlowCollector(viewModel, 8))
        }
}
