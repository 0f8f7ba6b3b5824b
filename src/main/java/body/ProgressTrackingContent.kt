/*
 * Wraps another response content object, forwarding its length, type, headers, status and
 * attributes unchanged, and exposes its body as a readable channel passed through Q together with
 * callContext, contentLength and listener. The source of that channel depends on the delegate's
 * concrete type, and each readFrom call builds a new channel.
 */
package body

import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.k0_2
import io.ktor.utils.io.writer
import app.util3.e
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import tq.o_2
import app.sync.Q
import wn.c0_2
import wn.t_2
import yn.c_2
import yn.d_2
import yn.f_2
import yn.g_2
import yn.h_2

class ProgressTrackingContent(
    private val delegate: h_2, private val callContext: Job, private val listener: o_2<*, *, *, *>
) : f_2() {

    override val contentLength: Long?
        get() = delegate.contentLength

    override val contentType: wn.d_2
        get() = delegate.contentType
    override val headers: t_2
        get() = delegate.headers
    override val status: c0_2
        get() = delegate.status

    override fun <T : Any> getProperty(key: AttributeKey<T>): T? = delegate.getProperty(key)
    override fun <T : Any> setProperty(key: AttributeKey<T>, value: T?) = delegate.setProperty(key, value)

    /**
     * Built on each access, so every readFrom wraps a fresh channel; the writer case starts
     * its coroutine on callContext when built.
     */
    private val readChannel: ByteReadChannel
        get() = when (delegate) {
        is c_2 -> e(delegate.bytes())

        is d_2 -> k0_2.b.value as ByteReadChannel
        is f_2 -> delegate.readFrom()
        is g_2 -> GlobalScope.writer(callContext, true) {
            // The delegate writes its body into the writer coroutine's channel; the true flag
            // turns on auto-flush, so bytes reach the reader as they are written.
            delegate.a(channel)
        }.channel
    }

    override fun readFrom(): ByteReadChannel = readChannel.Q(callContext, contentLength, listener)
}
