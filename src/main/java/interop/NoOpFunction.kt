/*
 * Zero-argument function that ignores its constructor kind and always returns Unit, so the three
 * shared instances behave identically.
 */
package interop

import kotlin.jvm.internal.Lambda

class NoOpFunction(kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return Unit
    }
    companion object{
        val DEFAULT = NoOpFunction(0)
        val EMPTY = NoOpFunction(1)
        val ALTERNATE = NoOpFunction(2)
    }
}
