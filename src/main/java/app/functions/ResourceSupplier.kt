package app.functions

import java.util.concurrent.Callable

/** The resource of a Completable.using chain (the channel details leave, kind 1): the view model the chain's steps act on. */
class ResourceSupplier(private val resource: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = resource
}
