/*
 * Gives ViewModelLazy the store that holds the view model, taken from a lazily resolved owner.
 * Because the store decides sharing, an activity owner makes fragments of that activity receive
 * one instance. An owner that is not a ViewModelStoreOwner makes invoke throw ClassCastException.
 */
package app.onboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val param: Lazy<*>,
    private val position: Int
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return when (position) {
        0 -> (param.value as ViewModelStoreOwner).viewModelStore
        1 -> (param.value as ViewModelStoreOwner).viewModelStore
        2 -> (param.value as ViewModelStoreOwner).viewModelStore
        3 -> (param.value as ViewModelStoreOwner).viewModelStore
        4 -> (param.value as ViewModelStoreOwner).viewModelStore
        5 -> (param.value as ViewModelStoreOwner).viewModelStore
        6 -> (param.value as ViewModelStoreOwner).viewModelStore
        7 -> (param.value as ViewModelStoreOwner).viewModelStore
        8 -> (param.value as ViewModelStoreOwner).viewModelStore
        else -> (param.value as ViewModelStoreOwner).viewModelStore
    }
    }
}
