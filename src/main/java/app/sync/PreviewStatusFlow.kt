/*
 * Emits the preview-processing status of one attachment. With no websocket service it emits
 * CANNOT_PROCESS once, and with a disconnected socket it emits PROCESSING once. Otherwise it
 * subscribes to a STOMP topic picked by backend version and forwards each parsed status until the
 * subscription ends.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatus.CANNOT_PROCESS
import com.quaranix.messenger.android.io.model.receive.PreviewStatus.PROCESSING
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.collect
import ua.naiksoftware.stomp.dto.StompHeader

class PreviewStatusFlow(private val repository: CapabilityCache, private val channelId: String, private val attachmentId: String) {

    fun flow(): Flow<PreviewStatus> = flow {
        val socket = repository.webSocketServiceStarter.service
        if (socket == null) {
            emit(CANNOT_PROCESS)
        } else {

            val source = if (socket.isConnected()) {
                val futurePreviewStatus = socket.sharedPrefsStorage.backendVersion.let {
                    // Backends from 18.8.2 below 19, from 20.3.3 below 21, and 21 or later use the
                    // shared topic filtered by a selector header. For example, 20.3.2 and 19.x
                    // fall through to the per-attachment topic.
                    if (it != null && (
                        it.major >= 21 ||
                        (it.major == 20 && it.minor == 3 && it.patch >= 3) ||
                        (it.major == 20 && it.minor > 3) ||
                        (it.major == 18 && it.minor == 8 && it.patch >= 2) ||
                        (it.major == 18 && it.minor > 8))

                    ) {
                        socket.client.subscribe(
                            "/topic/item.preview.status",
                            listOf(StompHeader("selector", "headers.toSubscribe=='$channelId.$attachmentId'"))
                        )
                    } else {
                        // unknown or older backends only offer the per-attachment topic
                        socket.client.subscribe(
                            "/topic/item.$channelId.$attachmentId.preview.status",
                            null
                        )
                    }
                }
                futurePreviewStatus
                    .map { message -> socket.readPreviewStatus(message) }
                    .onErrorReturn { CANNOT_PROCESS }

            } else Flowable.just(PROCESSING)

            // A null status from readPreviewStatus is emitted as CANNOT_PROCESS.
            source.collect { emit(it ?: CANNOT_PROCESS) }

        }
    }
}
