package app.channel.ui

import app.channel.data.CallbackAdapter
import app.rx.adapters.RetryFunctionAdapter
import app.rx.retry.RetryWithDelay
import app.content.SendChannelRead
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import unnamed.SwitchedFunction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Values pushed into subject are mapped on scheduler, retried on failure, and exposed through
 * stream.
 */
class MessagePrefetcher(scheduler: so.o_2, coyoApiInterface: CoyoApiInterface) {
    val api: CoyoApiInterface = coyoApiInterface
    val subject = sp.d_2()
    val readSignals: dp.y0_2

    init {
        val source = subject.o(5).e(scheduler)
        val mapper = CallbackAdapter(0, SwitchedFunction(this, 11))
        zo.f_2.c(2, "prefetch")
        val mapped = dp.g_2(source, mapper)
        val unit = TimeUnit.SECONDS
        // After a failure the request is retried following a 2-second delay.
        val retry = RetryFunctionAdapter(5, RetryWithDelay(-1, 2L, unit))
        val retried = dp.h0_2(mapped, retry, 2)
        val bufferSize = so.c_2.e
        zo.f_2.c(bufferSize, "bufferSize")
        AtomicReference<Any?>()
        readSignals = dp.y0_2(dp.v0_2(retried, bufferSize))
    }

    /** Queues a channel read for the server; [readSignals] carries the result. */
    fun send(read: SendChannelRead) {
        subject.onNext(read)
    }
}
