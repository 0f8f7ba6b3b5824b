/*
 * When the owner is enabled, sends the pages of its initial fetch to the save-response actor that
 * is held in a shared reference.
 */
package app.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel

class SaveResponseCoroutine(
    private val owner: SyncRepository,
    private val saveResponseActorRef: Ref.ObjectRef<SendChannel<Any?>>
) {

    suspend fun save() {
        if (owner.isEnabled()) {
            val fetcher = DeferredAwaiter2(owner)
            // The actor is read from the reference at call time, and if it is unset this throws
            // just as an uninitialized lateinit would.
            val saveResponseActor = saveResponseActorRef.element
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property saveResponseActor has not been initialized")
            owner.sendPages({ CompletableDeferred(fetcher()) }, saveResponseActor)
        }
    }
}
