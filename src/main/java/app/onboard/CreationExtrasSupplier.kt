/*
 * Supplies the creation extras that ViewModelLazy uses when it builds a view model. It takes them
 * from a lazily resolved owner. If the owner implements HasDefaultViewModelProviderFactory, its
 * default extras are returned; any other owner yields CreationExtras.Empty.
 */
package app.onboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val param: Lazy<*>,
    private val position: Int
) : () -> CreationExtras {
    /**
     * Reading param.value forces the lazy owner at this point. In WelcomeFragment that owner is
     * requireActivity(), so this call throws while the fragment is not attached.
     */
    override fun invoke(): CreationExtras {
        return when (position) {
        0 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        1 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        3 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        5 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        7 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        else -> (param.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
    }
}
