/*
 * One-argument function that ignores its input and returns null, shared through one static
 * instance.
 */
package app.recipients

import kotlin.jvm.internal.Lambda

class NullKeyLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): kotlin.Nothing? {
        return null
    }

    companion object {
        @JvmField
        val instance: NullKeyLambda = NullKeyLambda(1)
    }
}
