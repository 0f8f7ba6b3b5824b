/*
 * Parses id as a blog URL, observes the matching non-story news item on apiScheduler and passes
 * emissions that ResultMapper(3) accepts to a CollectorAdapter.
 */
package app.content.actions

import app.core.UrlUtils
import app.di.ResultMapper
import app.feed2.CollectorAdapter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn

class LoadItemAction(private val viewModel: DeepLinkRouter, private val id: String) {

    suspend fun open() {
        // There is no try here, so a parse or collection failure propagates to the caller.
        val blogUrl = UrlUtils.parseBlogUrl(id)
        (
                viewModel.newsRepository
                        .observeNewsItem(
                                id = blogUrl.id,
                                senderId = blogUrl.senderId,
                                appId = blogUrl.appId,
                                isStory = false,
                        )
                        .flowOn(viewModel.apiScheduler)
        ).filter { ResultMapper(3)(it) as Boolean }
                .collect(CollectorAdapter(8, viewModel, id))
    }
}
