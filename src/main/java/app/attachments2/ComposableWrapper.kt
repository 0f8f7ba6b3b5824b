/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * composer. This lets one class serve as a restart lambda for several content functions. Each
 * constructor fixes kind (0 to 3) and stores its arguments in the shared untyped fields. invoke
 * casts those fields back to the types that constructor took, passes the composer from its first
 * parameter, and ignores the second.
 */
package app.attachments2

import androidx.lifecycle.p1_2
import app.content.Event
import app.core.BaseUrlResolver
import app.dispatch.CoilImageLoader
import app.ui.compose.ChangedFlags
import app.ui.compose.ComposeContext
import binding.Binder2
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import kotlin.jvm.internal.u_2
import timeline.TimelineHandlers
import ui.ElementModifier

/**
 * Composable call wrapper; [kind] selects which content function [invoke] runs.
 */
class ComposableWrapper : Function2<Any?, Any?, Any?> {

    /**
     * For kinds 0 and 1 this is a plain int argument. For kinds 2 and 3, invoke uses it as the
     * changed mask and passes changedFlags as a separate trailing argument.
     */
    val intArg: Int
    val arg0: Any
    val arg1: Any
    val arg2: Any
    /**
     * This is always a function, but its arity depends on kind: it takes no arguments for kinds 0,
     * 2 and 3, and two arguments for kind 1.
     */
    val arg3: Function<*>
    val changedFlags: Int
    val kind: Int

    constructor(intArg: Int, arg0: String, arg1: String, arg2: String, arg3: Function0<Unit>, changedFlags: Int) {
        kind = 0
        this.intArg = intArg
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.changedFlags = changedFlags
    }

    constructor(arg0: Event, intArg: Int, arg1: CoilImageLoader, arg2: BaseUrlResolver, arg3: Function2<Any?, Any?, Any?>, changedFlags: Int) {
        kind = 1
        this.arg0 = arg0
        this.intArg = intArg
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.changedFlags = changedFlags
    }

    constructor(arg0: List<*>, arg1: Function1<Any, Unit>, arg2: Function1<Any, Unit>, arg3: Function0<Unit>, intArg: Int, changedFlags: Int) {
        kind = 2
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.intArg = intArg
        this.changedFlags = changedFlags
    }

    constructor(arg3: Function0<Unit>, arg0: String, arg1: ElementModifier, arg2: Function0<Unit>, intArg: Int, changedFlags: Int) {
        kind = 3
        this.arg3 = arg3
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.intArg = intArg
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Any kind other than 0, 1 or 2 goes to the last branch, and only the fourth constructor
        // sets 3. The lowest bit is set in the mask before ChangedFlags.update, so changedFlags 6
        // becomes 7.
        when (kind) {
            0 -> p1_2.d(intArg, arg0 as String, arg1 as String, arg2 as String, arg3 as Function0<Unit>, p1 as ComposeContext, ChangedFlags.update(changedFlags or 1))
            1 -> u_2.d(arg0 as Event, intArg, arg1 as CoilImageLoader, arg2 as BaseUrlResolver, arg3 as Function2<Any?, Any?, Any?>, p1 as ComposeContext, ChangedFlags.update(changedFlags or 1))
            2 -> Binder2.render(arg0 as List<*>, arg1 as Function1<Any, Unit>, arg2 as Function1<Any, Unit>, arg3 as Function0<Unit>, p1 as ComposeContext, ChangedFlags.update(intArg or 1), changedFlags)
            else -> TimelineHandlers.render(arg3 as Function0<Unit>, arg0 as String, arg1 as ElementModifier, arg2 as Function0<Unit>, p1 as ComposeContext, ChangedFlags.update(intArg or 1), changedFlags)
        }
        return Unit
    }
}
