/*
 * Runs a load-and-refresh sequence. It emits a loading event, reads the widget once, and emits
 * loading again. Then, for every value fetchItems produces, it re-reads the widget and emits that.
 * ReactionSyncFlow holds these arguments so the sequence can be passed as a flow body.
 */
package app.widget

import app.api.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Any?>.reactionSyncFlow(store: WidgetRepository, userId: String, userGuid: String?, guid: String?, type: String?, id: Int?, url: String, token: String, navLink: String, advertId: String?, typeEnum: String?, sid: Int?)
{
    emit(LoadingEvent(null, null))
    // This read is awaited, but its result is not emitted.
    store.observeWidget(userId, userGuid, guid, type, id).first()
    emit(LoadingEvent(null, null))
    // The fetched value itself is dropped; each one only triggers a fresh widget read.
    store.fetchItems(url, token, navLink, advertId, typeEnum, sid).collect {
        emit(store.observeWidget(userId, userGuid, guid, type, id).first())
    }
}

/** The flow block its callers hand to flow(): runs reactionSyncFlow with the values it was made with. */
class ReactionSyncFlow(private val store: WidgetRepository, private val userId: String, private val userGuid: String?,
    private val guid: String?, private val type: String?, private val id: Int?, private val url: String, private val token: String,
    private val navLink: String, private val advertId: String?, private val typeEnum: String?, private val sid: Int?)
    : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.reactionSyncFlow(store, userId, userGuid, guid, type, id, url, token, navLink, advertId, typeEnum, sid)
}
