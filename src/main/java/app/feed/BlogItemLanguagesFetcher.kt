/*
 * Requests the language list for a blog item by passing its id to the podcast-languages endpoint.
 */
package app.feed

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse

class BlogItemLanguagesFetcher(
    private val repository: ArticleRepository,
    private val blogItem: BlogItemDetailResponse
) {

    suspend operator fun invoke() = repository.api.getLanguagesForPodcast(blogItem.id)
}
