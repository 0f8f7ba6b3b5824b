package app.api

import androidx.lifecycle.LiveData
import app.ui.model.WidgetEntry

/**
 * The type the widget repository is handed on as (view models, ArticleRepository, ResponseUtils'
 * widget loaders); app.widget.WidgetRepository implements it and readers cast it back.
 */
interface ArticleRepositoryRef {
    /** Runs block (a poll vote); a closed poll's message goes to showError; returns the widget reloaded. */
    suspend fun refreshPollWidget(widgetId: String, block: suspend () -> Unit, showError: suspend (LiveData<String>) -> Unit): WidgetEntry
}
