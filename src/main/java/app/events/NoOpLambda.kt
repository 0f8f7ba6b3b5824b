/*
 * A shared one-argument function that ignores its input and always returns null.
 */
package app.events

class NoOpLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE = NoOpLambda()
    }
}
