package app.functions

import io.reactivex.functions.Function

/** An Rx Function over one of the app's shared lambdas ([kind] tells the call sites apart); typed by the call site. */
class FunctionAdapter<T, R>(val kind: Int, val function: (Any?) -> Any?) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T & Any): R = function(t) as R
}
