package app.loaders

import app.ui.state.ContactsPageSource
import java.util.concurrent.Callable

/** The resource of a page load (Observable.using): kind 5 marks the contacts page source as loading, as loadInitial does. */
class ResourceCallable(val owner: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        (owner as ContactsPageSource).loadingState.postValue(true)
        return Unit
    }
}
