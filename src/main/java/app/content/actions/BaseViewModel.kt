/*
 * Gives view models translated strings by casting the injected repository to
 * TranslationsRepositoryImpl, so every call needs that implementation. Live variants return the
 * repository's observable values. Plural lookups choose a suffixed key by quantity and fall back
 * to the context's resources when the lookup throws.
 */
package app.content.actions

import androidx.lifecycle.ViewModel
import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl
import app.util.formatPlural

public abstract class BaseViewModel(
    private val translationsRepository: TranslationsRepository
) : ViewModel() {

    /** Scoped view models (AttachmentViewModelBase) cancel their jobs here. */
    open fun resetScope() {
    }

    fun getLiveString(resId: Int, vararg formatArgs: Any) =
        (translationsRepository as TranslationsRepositoryImpl).observeTranslation(resId, *formatArgs)

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return (translationsRepository as TranslationsRepositoryImpl).getString(resId, *formatArgs)
    }

    fun getPluralLiveString(
        resId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ) = (translationsRepository as TranslationsRepositoryImpl).getPluralLiveData(
        resId,
        quantity,
        *formatArgs
    )

    public fun getPluralString(
        resId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String {
        return (translationsRepository as TranslationsRepositoryImpl).run {
            try {
                // Only a quantity of exactly 1 takes "_one"; 0, 2 or a negative count all take
                // "_other".
                if (quantity == 1) {
                    getPluralString(resId, quantity, "_one", *formatArgs)
                } else {
                    getPluralString(resId, quantity, "_other", *formatArgs)
                }
            } catch (exception: Exception) {
                // Any exception from the suffixed lookup lands here: the plural is formatted from
                // the context's resources, passing null in the second slot.
                context.resources.formatPlural(
                    resId,
                    null,
                    quantity,
                    *formatArgs
                )
            }
        }
    }
}
