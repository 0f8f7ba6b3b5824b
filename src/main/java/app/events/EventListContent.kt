/*
 * Feeds the event list's rows into the list scope passed to invoke. invoke reads the current item
 * count from the value held by lazyItems and wraps an EventListItem carrying the view model,
 * translations and every callback. It passes the count, two values made from lazyItems and that
 * content to the scope's l call.
 */
package app.events

import com.quaranix.messenger.android.feature.events.EventListViewModel
import app.event.EventListTranslationsUiModel

class EventListContent(
    @JvmField val lazyItems: y8.d_2,
    @JvmField val viewModel: EventListViewModel,
    @JvmField val onItemClick: () -> Unit,
    @JvmField val onDelete: (Any?) -> Unit,
    @JvmField val translations: EventListTranslationsUiModel,
    @JvmField val onShare: (Any?) -> Unit,
    @JvmField val onRefresh: EventListActions,
    @JvmField val scrollState: c2.m1_2,
) : (Any?) -> Any? {

    override fun invoke(scopeArg: Any?): Any? {
        val eventListViewModel = viewModel
        val itemClick = onItemClick
        val delete = onDelete
        val translationsModel = translations
        val share = onShare
        val refresh = onRefresh
        val state = scrollState
        val scope = scopeArg as q1.w_2
        val items = lazyItems
        // The count is read when invoke runs, so the scope gets the size current at that moment.
        val size = (items.c.value as x8.l1_2).size
        val itemKey = y8.a_2(null, items, 1)
        val contentType = y8.a_2(null, items, 0)
        val itemContent = EventListItem(items, eventListViewModel, itemClick, delete, translationsModel, share, refresh, state)
        val content = k2.c_2(true, 908121312, itemContent)
        (scope as q1.h_2).l(size, itemKey, contentType, content)
        return Unit
    }
}
