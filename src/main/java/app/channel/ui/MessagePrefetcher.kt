/*
 * Turns channel read requests into one shared stream of server results. Requests enter a
 * PublishSubject, are kept latest-only under backpressure, move to the given scheduler, and become
 * Single calls through SwitchedFunction kind 11. When the stream fails, RetryWithDelay
 * resubscribes to it. refCount lets all subscribers share one upstream.
 */
package app.channel.ui

import common.CallbackAdapter
import common.CallbackAdapter as RetryFunctionAdapter
import app.rx.retry.RetryWithDelay
import app.content.SendChannelRead
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import unnamed.SwitchedFunction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.subjects.PublishSubject
import org.reactivestreams.Publisher

class MessagePrefetcher(scheduler: io.reactivex.Scheduler, coyoApiInterface: CoyoApiInterface) {
    val api: CoyoApiInterface = coyoApiInterface
    val subject = PublishSubject.create<Any>()
    val readSignals: Flowable<Any?>

    init {
        val source = subject.toFlowable(BackpressureStrategy.LATEST).observeOn(scheduler)
        val mapper = CallbackAdapter(0, SwitchedFunction(this, 11))
        ObjectHelper.verifyPositive(2, "prefetch")
        // concatMapSingle waits for each Single to finish before starting the next, so reads go
        // out in the order they were sent. The value 2 limits how many items are requested ahead.
        val mapped = source.concatMapSingle(mapper as Function<Any, SingleSource<Any?>>, 2)
        val unit = TimeUnit.SECONDS
        val retry = RetryFunctionAdapter(5, RetryWithDelay(-1, 2L, unit))
        // A resubscription sees only requests sent after it, because the PublishSubject does not
        // replay earlier ones.
        val retried = mapped.retryWhen(retry as Function<Flowable<Throwable>, Publisher<*>>)
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        AtomicReference<Any?>()
        readSignals = retried.publish(bufferSize).refCount()
    }

    /** Queues a channel read for the server; [readSignals] carries the result. */
    fun send(read: SendChannelRead) {
        subject.onNext(read)
    }
}
