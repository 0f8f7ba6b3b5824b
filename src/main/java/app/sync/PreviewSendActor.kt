/*
 * Consumes responses from a channel, converts each through the repository's parseItems and
 * forwards the items to responseChannel, pausing 400 ms between sends. Failures close
 * responseChannel with the error, and the shared deferred is completed in every case so its
 * waiters resume.
 */
package app.sync

import retrofit2.Response
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

class PreviewSendActor(
    private val converter: SyncRepository,
    private val holder: Ref.ObjectRef<CompletableDeferred<Unit>>,
    private val responseChannel: Channel<List<Any>>
) {
    suspend fun run(current: ReceiveChannel<Response<*>>) {
        try {
            for (response in current) {
                responseChannel.send(converter.parseItems(response))
                delay(400)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            responseChannel.close(e)
        } finally {
            holder.element.complete(Unit)
        }
    }
}
