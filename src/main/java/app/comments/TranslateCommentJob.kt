package app.comments

import app.news.CommentListItem

import app.widget.TranslationRepositoryImpl

import java.util.Locale

/**
 *  Toggle the display of the translation of the comment. If no translation already exist for a comment: translate the comment via the translation-API.
 */
class TranslateCommentJob(
    private val item: CommentListItem,
    private val viewModel: CommentViewModel,
) {
    suspend fun run() {
        val hasTranslation = !item.comment.translatedMessage.isNullOrEmpty()
        // The translation API is called only when there is no stored translation, so an existing
        // one is reused.
        if (!hasTranslation) {
            val response =
                (viewModel.jitTranslationRepository as TranslationRepositoryImpl).translate(
                    item.comment.id,
                    "MESSAGE".lowercase(Locale.ROOT),
                    item.comment.message ?: "",
                )
            // A null response leaves no stored translation, but the displayed flag below still
            // toggles.
            if (response != null) {
                viewModel.commentDaoWrapper.updateTranslatedMessage(item.comment.id, response.translation)
            }
        }
        // The flag is flipped from the item's value as read, not from the database.
        viewModel.commentDaoWrapper.updateTranslationDisplayed(item.comment.id, !item.comment.isTranslationDisplayed)
    }
}
