/*
 * Toggles whether a comment shows its translation, first fetching and storing one when none is
 * cached. The flag is flipped from the item's current value, so a null translation result still
 * toggles it.
 */
package app.news

import app.widget.TranslationRepositoryImpl
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.TranslationResponse

suspend fun CommentsViewModel.translateComment(item: CommentListItem) {
		if (item.comment.translatedMessage.isNullOrEmpty()) {
			((jitTranslationRepository as TranslationRepositoryImpl).translate(item.comment.id, "MESSAGE".lowercase(), item.comment.message ?: "") as TranslationResponse?)?.let {
				commentDaoWrapper.updateTranslatedMessage(item.comment.id, it.translation)
			}
			commentDaoWrapper.updateTranslationDisplayed(item.comment.id, !item.comment.isTranslationDisplayed)
		} else commentDaoWrapper.updateTranslationDisplayed(item.comment.id, !item.comment.isTranslationDisplayed)
}
