/*
 * Toggles the current page's subscription through the repository, then runs the page DAO's
 * delete-all statement inside a transaction; any exception from either step goes to the view
 * model's error handler.
 */
package app.feature.subscription

import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel
import com.quaranix.messenger.android.io.persistence.data.Page
import kotlinx.coroutines.CoroutineScope

class PageUpdateCoroutine(val viewModel: PageSubscriptionDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pageRepository = viewModel.pageRepository
            // Falls back to Page.lazyValue when uiState holds no value or no data.
            val page = viewModel.uiState.value?.data ?: Page.lazyValue.value
            // Auto-subscribed pages are left as they are; otherwise the subscription is toggled.
            if (!page.autoSubscribe) {
                if (page.subscribed) pageRepository.unsubscribeFromPage(page) else pageRepository.subscribeToPage(page)
            }
            val pageDao = viewModel.pageRepository.pageDao
            val database = pageDao.database
            // Throws on the main thread; that exception is caught below and also skips the delete.
            database.assertNotMainThread()
            val deleteStatement = pageDao.deleteAllStatement
            val statement = deleteStatement.acquire()
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back; the outer finally still returns the
                // statement to its pool.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteStatement.release(statement)
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
