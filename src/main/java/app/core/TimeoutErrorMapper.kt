package app.core

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Maps an error to a timer that emits once after the given delay.
 */
class TimeoutErrorMapper(private val timeout: Long, private val unit: TimeUnit) :
    (Throwable) -> Flowable<Long> {
    override fun invoke(it: Throwable): Flowable<Long> {
        // Runs on the computation scheduler and ignores the error itself; only the delay matters.
        return Flowable.timer(timeout, unit, Schedulers.computation())
    }
}
