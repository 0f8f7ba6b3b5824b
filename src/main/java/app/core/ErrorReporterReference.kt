/*
 * A function reference taking a Throwable, whose invoke passes the error to logError on its
 * receiver; the receiver must be a Logger for the cast to succeed.
 */
package app.core

import app.logging.Logger
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ErrorReporterReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Unit {
    override fun invoke(
        error: Throwable
    ) = (receiver as Logger).logError(error)
}
