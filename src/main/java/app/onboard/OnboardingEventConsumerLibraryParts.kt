package app.onboard

import android.util.Log
import unnamed.CommonHelpers
import app.sync.SocketConnection
import app.sync.SocketTask

/**
 * Another version's socket client steps (OnboardingEventConsumer's kinds that no app file builds),
 * moved verbatim out of OnboardingEventConsumer.kt.
 */
class OnboardingEventConsumerLibraryParts(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : xo.b_2<Any?> {
    override fun a(o: Any?) {
        when (kind) {
            1 -> {
                val client = first as mx.d_2
                val list = second as List<nx.c_2>?
                val event = o as nx.b_2
                // Ordinal 0 sends the CONNECT frame, 1 is a normal close and 2 is a close with an
                // error.
                when (event.a.ordinal) {
                    0 -> {
                        val headers = ArrayList<nx.c_2>()
                        headers.add(nx.c_2("accept-version", "1.1,1.2"))
                        // For example, a client value of 10000 gives the heart-beat header
                        // "10000,0".
                        headers.add(nx.c_2("heart-beat", CommonHelpers.appendIntString(StringBuilder(), client.k.c, ",0")))
                        // Caller headers are added after the fixed ones, so they come last in the
                        // frame.
                        if (list != null) {
                            headers.addAll(list)
                        }
                        val message = nx.d_2("CONNECT", null, headers).a()
                        val send = (client.a as SocketConnection).send(message)
                        send.b(bp.f_2(SocketTask(3, client, event)))
                    }
                    1 -> {
                        Log.d("d", "Socket closed")
                        client.a()
                    }
                    2 -> {
                        Log.d("d", "Socket closed with error")
                        client.i.onNext(event)
                    }
                }
                return
            }
            else -> {
                val client = first as mx.d_2
                val task = second as mx.e_2
                client.f(task).b(bp.h_2())
                return
            }
        }
    }
}
