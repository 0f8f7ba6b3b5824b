/*
 * Produces a view model on demand for a fragment: method 0 gives MainViewModel and any other value
 * gives DashboardViewModel, both kept in the store of the owner that backStackEntry returns.
 */
package app.globalsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.feature.main.DashboardViewModel
import app.feature.main.MainViewModel
import e6.k1_2
import gi.a_2

class SearchViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntry: () -> ViewModelStoreOwner,
    private val method: Int,
) : () -> ViewModel {
    override fun invoke() : ViewModel {
        // Resolves the view model from the DI container, stored in the owner's view model store
        return when (method) {
            // backStackEntry is called only when invoke runs, not at construction, so the owner
            // just has to exist by then, and the fragment supplies the creation extras.
            0 -> k1_2.E(
                MainViewModel::class,
                backStackEntry().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                a_2.O(fragment),
                null
            )
            else -> k1_2.E(
                DashboardViewModel::class,
                backStackEntry().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                a_2.O(fragment),
                null
            )
        }
    }
}
