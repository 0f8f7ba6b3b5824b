/*
 * Calls suspend lambdas directly and creates unstarted coroutines from them, without the
 * compiler's usual entry points. Each path first passes the completion through
 * probeCoroutineCreated. It then wraps the completion in a continuation that matches its context,
 * or uses the lambda's own create when the lambda is itself a BaseContinuationImpl. The lambda is
 * then invoked as a plain FunctionN with that continuation as its last argument. intercepted is
 * meant to be applied to the result of createCoroutineUnintercepted before resuming it, so the
 * context's dispatcher takes effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).wrapWithContinuationImpl(receiver: R, completion: Continuation<T>): Any? {
    // The probe can swap in a tracking completion, so every later step uses probeCompletion rather
    // than completion.
    val probeCompletion = probeCoroutineCreated(completion)
    val context = probeCompletion.context
    // The empty context gets a restricted continuation
    val continuation = if (context === EmptyCoroutineContext) {
        // RestrictedContinuationImpl accepts only the empty context, so any other context needs
        // ContinuationImpl to keep it.
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            /**
             * There is no state to track: a failure is rethrown, and a success value is passed on
             * to the completion unchanged.
             */
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    // The result is either the lambda's value, when it finished without suspending, or
    // COROUTINE_SUSPENDED, when it will later resume the completion.
    return (this as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, continuation)
}

/**
 * This does the same as the receiver form, with param passed between the receiver and the
 * continuation.
 */
fun <R, P, T> (suspend (R, P) -> T).wrapWithContinuationImpl(receiver: R, param: P, completion: Continuation<T>): Any? {
    val probeCompletion = probeCoroutineCreated(completion)
    val context = probeCompletion.context
    // The empty context gets a restricted continuation
    val continuation = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    return (this as Function3<R, P, Continuation<Any?>, Any?>).invoke(receiver, param, continuation)
}

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // A compiled suspend lambda can build its own fresh state machine bound to the completion.
    return if (this is BaseContinuationImpl) {
        create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                // 0: not started, 1: block invoked, 2: completed
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        // The first resume normally carries Unit. It starts the block with this
                        // object as its continuation, so a suspension inside the block comes back
                        // here.
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        // The block suspended earlier and has now resumed with its final value or
                        // failure, which completes the coroutine.
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                // 0: not started, 1: block invoked, 2: completed
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
    } as Continuation<Unit>
}

fun <T> Continuation<T>.intercepted(): Continuation<T> {
    // A ContinuationImpl gets its wrapped form from the context's interceptor; any other
    // continuation is returned as it is.
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}
