/*
 * Fetches the page for pageId; SubscribeAction checks only its success status.
 */
package app.content.actions

class LoadPageAction(
        private val viewModel: DeepLinkRouter,
        private val pageId: String,
) {

    suspend operator fun invoke() = viewModel.pageRepository.apiInterface.getPage(pageId, "*")
}
