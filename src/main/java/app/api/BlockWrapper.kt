/*
 * Wraps a suspending block so it can be invoked like a function.
 */
package app.api

class BlockWrapper(private val block:suspend () -> Any) {
    suspend operator fun invoke() = block()
}
