package common

import android.os.Bundle
import b3.c0_2
import lx.c_2

/**
 * Forwards the callbacks of several single-method interfaces to one Kotlin function.
 */
class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : xo.b_2<Any?>, xo.d_2<Any, Any?>, xo.e_2<Any>, vi.f_2<Any?>, m5.b_2 {

    override fun a(o: Any?) {
        callback(o)
    }

    override fun apply(o: Any): Any? = callback(o)

    // Requests access to the committed content before passing its URI on; failures are logged and reported as not handled.
    override fun m(inputContentInfo: c0_2, flags: Int, opts: Bundle?): Boolean {
        return try {
            // Access must be requested before the URI is handed on, otherwise the receiver may not
            // be allowed to read it.
            inputContentInfo.j()
            callback(inputContentInfo.i())
            true
        } catch (e: Throwable) {
            c_2.a.m(e)
            false
        }
    }

    override fun onSuccess(o: Any?) {
        callback(o)
    }

    /**
     * Throws if the callback returns anything other than a Boolean.
     */
    override fun test(o: Any): Boolean = callback(o) as Boolean
}
