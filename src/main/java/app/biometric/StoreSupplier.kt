/*
 * Supplies the ViewModelStore of the owner it was built with; invoke delegates to resolveStore on
 * every call.
 */
package app.biometric

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreSupplier(
    private val owner: ViewModelStoreOwner,
    private val kind: Int,
) : () -> ViewModelStore {

    fun resolveStore(): ViewModelStore {
        return owner.viewModelStore
    }

    override fun invoke(): ViewModelStore =
        resolveStore()
}
