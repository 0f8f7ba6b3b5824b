package app.backgesture

import backhandler.BackEvent
import backhandler.OnBackAnimationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class BackEventCallback(enabled: Boolean) : OnBackAnimationCallback(enabled) {
    lateinit var onBack: suspend (Flow<BackEvent>) -> Unit
    lateinit var scope: CoroutineScope
    @JvmField var collector: BackEventCollector? = null
    /**
     * With no collector the event is ignored; trySend never blocks the caller.
     */
    override fun onBackProgressed(backEvent: BackEvent) { collector?.events?.trySend(backEvent) }
    override fun onBackStarted() {
        // A collector left disabled is cancelled so the next line replaces it with a fresh one.
        if (collector?.enabled == false) { collector?.cancel(); collector = null }
        if (collector == null) collector = BackEventCollector(scope, false, onBack, this@BackEventCallback)
        collector?.events?.close(); collector?.enabled = false
    }
    override fun onBackCancelled() { collector?.cancel(); collector?.enabled = false }
    override fun onBackInvoked(backEvent: BackEvent) {
        // A new collector is prepared only while this callback is enabled.
        collector?.cancel(); if (enabled) collector = BackEventCollector(scope, true, onBack, this@BackEventCallback)
    }
}
