/*
 * Fetches the community with id; the result is untyped, so callers cast it.
 */
package app.content.actions

class FetchByIdAction(
    private val viewModel: DeepLinkRouter,
    private val id: String
) {

    suspend operator fun invoke(): Any? {
        return viewModel.communityRepository.fetchCommunity(id)
    }
}
