package app.widget

import app.api.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Any?>.reactionSyncFlow(store: WidgetRepository, userId: String, userGuid: String, guid: String, type: String?, id: Int?, url: String, token: String, navLink: String?, advertId: String?, typeEnum: String?, sid: Int?)
{
    // A loading event is sent before the cached items are read and again before fetching; the
    // first read's result is discarded.
    emit(LoadingEvent(null, null))
    store.observeItems(userId, userGuid, guid, type, id).first()
    emit(LoadingEvent(null, null))
    // After each fetched batch the cache is read again, so emitted data always comes from local
    // storage.
    store.fetchItems(url, token, navLink, advertId, typeEnum, sid).collect {
        emit(store.observeItems(userId, userGuid, guid, type, id).first())
    }
}
