package app.api

import androidx.lifecycle.LiveData
import app.content.WidgetEntity
import app.ui.model.WidgetEntry
import kotlinx.coroutines.flow.Flow

/**
 * The type the widget repository is handed on as (view models, ArticleRepository, ResponseUtils'
 * widget loaders); app.widget.WidgetRepository implements it and readers cast it back.
 */
interface ArticleRepositoryRef {
    /** Runs block (a poll vote); a closed poll's message goes to showError; returns the widget reloaded. */
    suspend fun refreshPollWidget(widgetId: String, block: suspend () -> Unit, showError: suspend (LiveData<String>) -> Unit): WidgetEntry

    /** Stores the widget as given (BlogArticleTranslationJob: its translation toggled or filled in). */
    suspend fun updateWidget(widget: WidgetEntity)

    /** The widgets of the app or page [appId], loaded once with their data. */
    fun observeWidget(appId: String, senderId: String?, senderType: String?, entityId: String?, viewType: Int?): Flow<List<WidgetEntry>>
}
