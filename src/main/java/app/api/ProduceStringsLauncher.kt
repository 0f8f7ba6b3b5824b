/*
 * Delivers a string resource to a producer through a SwitchLambda callback built on that producer,
 * then suspends until the channel closes.
 */
package app.api

import app.biometric.SwitchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class ProduceStringsLauncher(
    private val owner: TranslationsRepositoryImpl,
    private val resId: Int,
    private val args: Array<Any?>,
) : suspend (ProducerScope<String>) -> Unit {
    override suspend fun invoke(producer: ProducerScope<String>) {
        // 14 selects the callback's case
        val callback = SwitchLambda(producer, 14)
        // A resId of zero passes an empty string straight to the callback; otherwise
        // CommentRepository runs in a new IO scope with a copy of the arguments.
        if (resId == 0) {
          callback.invoke("")
        } else {
            CoroutineScope(Dispatchers.IO).launch(
                block = CommentRepository(owner, resId, callback, args.copyOf())
            )
        }
        // Suspends so the producer stays open while the launched loader delivers.
        producer.awaitClose()
    }
}
