/*
 * Routes a result to listeners: mode 0 forwards it to the ResultListener in target, and other
 * modes treat it as a FontResult for dispatchResult, which hands it to a TypefaceReceiver or fans
 * it out to every listener queued under the request key in target.
 */
package app.media.pipeline

import adapters.TypefaceReceiver
import callbacks.ResultListener
import fonts.FontRequests
import fonts.FontResult
import java.util.ArrayList

class ResultCallback(var target: Any?, val mode: Int) : ResultListener {

    constructor() : this(null, 0)

    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                // A null target throws here, before anything is delivered.
                val listener = target as ResultListener?
                    ?: throw NullPointerException("Listener is not set.")
                listener.accept(value)
            }
            1 -> {
                dispatchResult(value as FontResult?)
            }
            else -> {
                dispatchResult(value as FontResult?)
            }
        }
    }

    /**
     * Delivers a font result: to the receiver in mode 1, otherwise to every listener
     * still pending on the request key held in [target].
     */
    fun dispatchResult(result: FontResult?) {
        when (mode) {
            1 -> {
                // A null result is replaced by FontResult(-3), so the receiver always gets a
                // non-null value.
                val resolvedResult = result ?: FontResult(-3)
                val receiver = target as TypefaceReceiver
                receiver.onResult(resolvedResult)
            }
            else -> {
                val listeners: ArrayList<*>
                // Taking and removing the list under the lock delivers one result per key; a later
                // result for the same key finds no list and returns.
                synchronized(FontRequests.lock) {
                    val replies = FontRequests.pendingReplies
                    listeners = replies.get(target as String) as ArrayList<*>? ?: return
                    replies.remove(target as String)
                }
                // Listeners run after the lock is released.
                var i = 0
                while (i < listeners.size) {
                    (listeners[i] as ResultListener).accept(result)
                    i++
                }
            }
        }
    }
}
