/*
 * Deletes one comment through the view model's interactor and sends every failure to the view
 * model's error handler.
 */
package app.comments

class CommentDeleteCoroutine(
    val viewModel: CommentViewModel,
    val commentId: String,
) {

    suspend fun run() {
        val viewModel = this.viewModel
        try {
            val deleteResponse = viewModel.commentsInteractor.deleteComment(
                commentId
            )
            if (deleteResponse.isSuccessful) {
                timber.log.Timber.d("Comment deleted successfully")
            } else {
                // An unsuccessful response becomes an exception, so the catch below reports it the
                // same way as a thrown error.
                throw IllegalStateException("Comment delete failed")
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
