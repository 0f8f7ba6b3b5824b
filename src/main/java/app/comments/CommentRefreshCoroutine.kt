/*
 * Reloads sub-comments for one target comment, calling the interactor with replaceAll set.
 */
package app.comments

import app.news.CommentTarget

class CommentRefreshCoroutine(
    val viewModel: CommentViewModel,
    val comment: CommentTarget,
) {

    suspend fun run() {
        viewModel.commentsInteractor.loadSubComments(
            listOf(
                comment.id
            ),
            replaceAll = true
        )
    }
}
