/*
 * Captures the launchpad screen's state flows, screen arguments, callbacks and flag values, and
 * replays them into a composable call each time it is invoked. The stored changedFlags has its
 * lowest bit set and is passed through c2.s_2.n; defaultFlags is forwarded unchanged.
 */
package app.attachments2

import app.launchpad.LaunchpadScreenArgs
import kotlinx.coroutines.flow.StateFlow

class LaunchpadStateContent(
    val stateFlow: StateFlow<Any?>,
    val scope: LaunchpadScreenArgs,
    val uiStateFlow: StateFlow<Any?>,
    val eventFlow: StateFlow<Any?>,
    val onStart: () -> Any?,
    val onRetry: (Any?, Any?) -> Any?,
    val onOpen: () -> Any?,
    val onDismiss: () -> Any?,
    val onBack: () -> Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<c2.n_2, Int, Unit> {

    override fun invoke(composer: c2.n_2, changed: Int): Unit {
        kotlin.jvm.internal.u_2.m(
            stateFlow, scope, uiStateFlow, eventFlow, onStart, onRetry, onOpen, onDismiss, onBack,
            composer, c2.s_2.n(changedFlags or 1), defaultFlags
        )
        return Unit
    }
}
