package app.api

import android.content.res.Resources
import androidx.lifecycle.LiveData

/**
 * App strings with the tenant's custom translations laid over the bundled resources; implemented
 * by TranslationsRepositoryImpl.
 */
interface TranslationsRepository {

    fun getPluralString(localId: Int, quantity: Int, countVal: String, vararg formatArgs: Any): String

    fun getPluralLiveData(resId: Int, quantity: Int, vararg formatArgs: Any): LiveData<String>

    fun observeString(resId: Int, default: Int, vararg formatArgs: Any): LiveData<String>

    fun observeTranslation(resId: Int, vararg formatArgs: Any): LiveData<String>

    /** observeTranslation under the name the global search screen calls. */
    fun getTranslation(resId: Int, vararg formatArgs: Any): LiveData<String> = observeTranslation(resId, *formatArgs)

    fun getString(resId: Int, vararg formatArgs: Any): String

    /** A string by its key (the language list's "language_<code>"): the tenant's translation, else the bundled string of that name, else the key itself. */
    fun getString(key: String, formatArgs: Array<Any>): String

    fun updateCustomTranslations(resources: Resources, customTranslationUpdatesCallBack: () -> Unit)
}
