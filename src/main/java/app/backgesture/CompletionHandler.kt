package app.backgesture

import Checks
import datastore.TransportSource
import filestore.ChannelCallImpl
import kotlin.jvm.internal.Ref
import sync.ChannelCall

/**
 * `arg` selects the behaviour. The first parameter is used only by branch 1 and the second by
 * none.
 */
class CompletionHandler(val arg: Int, val target: Any?) : suspend (Any?, Any?) -> Any? {

    constructor() : this(1, null)

    override suspend fun invoke(flow: Any?, pwid: Any?): Any? {
        when (arg) {
            0 -> {
                // marks that the flow has run to completion
                (target as Ref.BooleanRef).element = true
                return Unit
            }
            1 -> {
                val launcher = flow as TransportSource
                // Branch 1 requires the first argument to be a ChannelCallImpl.
                return ChannelCallImpl.sendTransport(launcher as ChannelCallImpl)
            }
            2 -> {
                // Branch 2 only verifies `target` and returns Unit.
                Checks.verify(target)
                return Unit
            }
            else -> {
                target as ChannelCall
                return Unit
            }
        }
    }
}
