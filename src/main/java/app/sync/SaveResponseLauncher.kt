/*
 * When the owner reports more pages, hands sendPages the current save channel and a factory that
 * awaits the latest fetch and wraps the result in an already completed deferred.
 */
package app.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel

class SaveResponseLauncher(
    private val owner: SyncRepository,
    private val saveActorHolder: Ref.ObjectRef<SendChannel<Any>>
) {
    suspend fun start() {
        if (owner.hasMore()) {
            val channel = saveActorHolder.element
            owner.sendPages(
                { CompletableDeferred(DeferredAwaiter(owner).await()) },
                channel
            )
        }
    }
}
