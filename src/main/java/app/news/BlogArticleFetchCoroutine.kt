/*
 * Suspending extension that fetches an article through the fragment's view model, replaces the
 * adapter item at itemPosition with the result, then calls onFinished.
 */
package app.news

suspend fun BlogArticleDetailsFragment.fetchArticle(
    articleId: String,
    senderId: String,
    senderIsEntity: Boolean,
    itemPosition: Int,
    onFinished:()->Unit
) {
    val result = viewModel.fetchArticle(
        articleId,
        senderId,
        senderIsEntity
    )
    adapter.replaceItem(
        result,
        itemPosition
    )

    onFinished()
}
