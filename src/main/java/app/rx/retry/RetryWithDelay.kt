package app.rx.retry

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * retryWhen's handler (MessagePrefetcher): each error of the source is answered with a retry after
 * [delay] [unit]; a negative [maxRetries] retries without limit, else the error after that many.
 */
class RetryWithDelay(private val maxRetries: Int, private val delay: Long, private val unit: TimeUnit) : (Any?) -> Any? {
    private var retryCount = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(errors: Any?): Any? = (errors as Flowable<Throwable>).flatMap { error ->
        if (maxRetries < 0 || ++retryCount <= maxRetries) Flowable.timer(delay, unit) else Flowable.error<Long>(error)
    }
}
