/*
 * Loads the widget rows for id, or for fallbackId when id is null, then converts each through
 * loadWidgetData and emits the result as one list.
 */
package app.widget

import app.ui.model.WidgetEntry
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<WidgetEntry>>.emitWidgetList(
    repository: WidgetRepository,
    id: String?,
    revision: Int?,
    fallbackId: String?,
    language: String,
    locale: String
) {
    val widgetEntities = repository.widgetDao.getAllWidget(id ?: fallbackId, revision)
    // All rows are loaded before the single emit.
    emit(
        widgetEntities.map { widgetEntity ->
            repository.loadWidgetData(widgetEntity, language, locale, id, fallbackId)
        }
    )
}
