package app.flow

import androidx.datastore.preferences.core.Preferences
import app.session.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each value of [flow] by [kind], one kind per call site (a shrunk map lambda).
 * Written from its callers: kind 29 (FeedRepository) gives the signed-in user's id read from the
 * session store's preferences; values without one are skipped. The other kinds (and a wider value
 * type) come in with their callers.
 */
class FlowMapper(private val flow: Flow<*>, private val kind: Int) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect { value ->
            when (kind) {
                29 -> (value as Preferences)[SessionRepository.userIdKey]?.let { collector.emit(it) }
            }
        }
    }
}
