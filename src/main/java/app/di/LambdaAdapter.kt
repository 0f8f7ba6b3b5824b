package app.di

import app.rx.ValueConsumer
import app.rx.ValueFunction

class LambdaAdapter(
    val callbackId: Int,
    val callback: (Any?) -> Any?
) : ValueConsumer<Any?>, ValueFunction<Any?, Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }

    override fun apply(value: Any?): Any? {
        return callback(value)
    }

}
