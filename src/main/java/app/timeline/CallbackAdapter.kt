/*
 * Wraps one lambda as both an RxJava Function and a Consumer: apply returns what the delegate
 * returns, while accept calls it and drops the result. Every kind code forwards the same way.
 */
package app.timeline

import app.home.channels.ErrorHandlerFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class CallbackAdapter constructor(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Function<Any, Any?>, Consumer<Any?> {
    /** The error handlers the contacts page source subscribes with (they take the Throwable only). */
    constructor(kind: Int, handler: ErrorHandlerFunction) : this(kind, { handler(it as Throwable) })

    override fun apply(t: Any): Any? {
        when (kind) {
            4 -> {
                return delegate(t)
            }
            else -> {
                return delegate(t)
            }
        }
    }

    /**
     * With the Throwable-only constructor, a value of any other type reaching accept throws
     * ClassCastException before the handler runs.
     */
    override fun accept(callback: Any?) {
        when (kind) {
            4 -> {
                delegate(callback)
            }
            else -> {
                delegate(callback)
            }
        }
    }
}
