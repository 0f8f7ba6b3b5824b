/*
 * Picks the factory that ViewModelLazy uses to create the view model. The first choice is the
 * default factory of a lazily resolved owner. When that owner does not implement
 * HasDefaultViewModelProviderFactory, the fragment's own default factory is used instead. The
 * store and extras suppliers read the same lazy owner, so the factory, store and extras all come
 * from one source when the owner offers them.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactorySupplier(
    private val param: Fragment,
    private val viewModelLazy: Lazy<*>,
    private val position: Int
) : () -> ViewModelProvider.Factory {
    /**
     * The lazy owner is only read here, on first use of the view model, not when the supplier is
     * built.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val fragment = param
        return when (position) {
        0 -> {
            // The safe cast gives null rather than throwing when the owner lacks a default
            // factory.
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            // This return leaves invoke directly, and the fragment's factory is the fallback; with
            // an activity owner that provides a factory, the fragment's factory is never reached.
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        1 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        2 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        3 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        4 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        5 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        6 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        7 -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
        else -> {
            val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
            val factory = owner?.defaultViewModelProviderFactory
            return factory ?: fragment.defaultViewModelProviderFactory
        }
    }
    }
}
