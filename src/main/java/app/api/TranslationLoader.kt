/*
 * Fetches custom translations for the device's first locale, upserts them into translationsDao,
 * and runs the action on the main dispatcher in a finally block, whether the fetch succeeded,
 * failed or threw.
 */
package app.api

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.content.TranslationsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TranslationLoader(
    private val resources: Resources,
    private val owner: TranslationsRepositoryImpl,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val list: LocaleListCompat = ConfigurationCompat.getLocales(resources.configuration)
            var locale = list[0]

            // Takes the part before any underscore, so "pt_BR" gives "pt"; with no locale the code
            // falls back to "de".
            val languageCode = locale?.language?.split("_")?.first() ?: "de"

            val result = owner.coyoApiInterface.getCustomTranslations(languageCode, "de")

            // An unsuccessful response writes nothing; a successful one with no body upserts an
            // empty list.
            if (result.isSuccessful) {
                val remoteTranslations = result.body() as Map<String, String>?
                val translations =
                    remoteTranslations?.map { (key, value) ->
                        TranslationsEntity(key, value)
                    } ?: emptyList<TranslationsEntity>()

                owner.translationsDao.upsert(translations)
            }
        }
        catch (e: Exception) {
            // Errors are only logged, so control still reaches the finally block and the action.
            Timber.e(e)
        }
        finally {
            withContext(Dispatchers.Main) {
                action()
            }
        }
    }
}
