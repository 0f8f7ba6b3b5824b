/*
 * Makes view models by asking a DiScope to resolve one fixed class. Its parameters are a
 * ScopedViewModel built from the stored initializer and each call's extras.
 */
package viewmodel

import androidx.lifecycle.v1_2
import androidx.lifecycle.z1_2
import extras.ModelExtras
import kotlin.reflect.KClass
import params.DiParams
import qualifiers.Qualifier
import scopes.DiScope

class ViewModelFactory<VM : v1_2>(
    val kClass: KClass<VM>,
    val scope: DiScope,
    val qualifier: Qualifier?,
    val initializer: (() -> DiParams)?
) : z1_2 {

    override fun <T : v1_2> c(modelClass: KClass<T>, extras: ModelExtras): T {
        // combine the initializer's parameters with the creation extras
        val viewModel = ScopedViewModel(initializer, extras)
        @Suppress("UNCHECKED_CAST")
        return scope.resolve(kClass, viewModel, qualifier) as T
    }
}
