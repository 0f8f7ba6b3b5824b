/*
 * Subclasses the standard library's internal ContinuationImpl, which the suppressions make
 * reachable. Each resume stores the result, sets the top bit of stateBits and calls
 * fetchStoryTargets again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of TimelineService.fetchStoryTargets; resuming re-enters that function.
class RetryContinuation(val owner: TimelineService, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var stateBits: Int = 0
    var capturedRef: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The lower bits are kept, so 2 becomes Int.MIN_VALUE + 2.
        this.stateBits = stateBits or Int.MIN_VALUE
        return owner.fetchStoryTargets(null, this)
    }
}
