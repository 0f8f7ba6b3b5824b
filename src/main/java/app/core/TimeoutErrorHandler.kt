package app.core

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Maps each error to a timer of the given delay, taking at most [count] of them unless [count] is -1.
 */
class TimeoutErrorHandler(
    private val count: Int,
    private val timeout: Long,
    private val unit: TimeUnit
) : (Flowable<Throwable>) -> Flowable<*> {
    override fun invoke(errors: Flowable<Throwable>): Flowable<*> {
        // Each error starts a new timer; with take, retrying stops after count errors, while -1
        // leaves it unbounded.
        return errors.flatMap(TimeoutErrorMapper(timeout, unit))
            .let { if (count == -1) it else it.take(count.toLong()) }
    }
}
