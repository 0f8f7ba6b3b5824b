/*
 * Builds a flow from ItemFlowCollector2 using the view model's language resolver, sender id and
 * feed type. It applies one operator, collects into the view model and suspends until collection
 * ends.
 */
package app.news

import app.callback.ContactLambda
import app.feed.ItemFlowCollector2
import collectors.ViewModelFlowCollector
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import flows.applyOperator
import kotlinx.coroutines.flow.flow

suspend fun feedsCollectJob(viewModel: FeedsViewModel) {
  val appLanguageResolver = viewModel.appLanguageResolver
  // userId and senderId both hold viewModel.senderId.
  val userId = viewModel.senderId
  val senderId = viewModel.senderId
  val feedType = viewModel.feedType
  flow(ItemFlowCollector2(null, appLanguageResolver, userId, senderId, feedType))
          .applyOperator(ContactLambda(26))
          .collect(ViewModelFlowCollector(viewModel, 11))
}
