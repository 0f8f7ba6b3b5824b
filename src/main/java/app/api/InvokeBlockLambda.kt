/*
 * Wraps a suspending block and returns its result unchanged.
 */
package app.api

class InvokeBlockLambda<T>(private val block: suspend () -> T) : suspend () -> T {
    override suspend fun invoke(): T {
        return block.invoke()
    }
}
