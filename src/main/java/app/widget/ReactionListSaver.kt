/*
 * Replaces stored widget rows sharing the first item's parent id with the given list, then emits
 * it; an empty list skips the delete.
 */
package app.widget

import app.content.WidgetEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<WidgetEntity>>.reactionListSaver(list: List<WidgetEntity>, store: WidgetRepository) {
    if (list.isNotEmpty()) {
        store.widgetDao.deleteByParentId(list.firstOrNull()?.parentId ?: "")
    }
    store.widgetDao.insert(list)
    emit(list)
}
