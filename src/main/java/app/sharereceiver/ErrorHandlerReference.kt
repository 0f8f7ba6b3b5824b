package app.sharereceiver

import app.errors.ErrorStateViewModel
import kotlin.jvm.internal.FunctionReference

/**
 * [ErrorHandlerReference] implements a callback reference to the error-handling method on
 *  [ErrorStateViewModel].
 */
class ErrorHandlerReference(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Throwable, Any?> {

    /**
     * The receiver must be an ErrorStateViewModel, otherwise the cast throws on the first error.
     */
    override fun invoke(p0: Throwable) { (receiver as ErrorStateViewModel).handleError(p0) }
}
