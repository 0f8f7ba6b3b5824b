/*
 * Wraps one Kotlin lambda as both an RxJava Consumer and a Function. The Consumer path discards
 * the lambda's result.
 */
package app.di

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class LambdaAdapter(
    val callbackId: Int,
    val callback: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }

    override fun apply(value: Any): Any? {
        return callback(value)
    }

}
