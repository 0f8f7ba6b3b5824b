/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.ui.bindings

object NullInvoker : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
