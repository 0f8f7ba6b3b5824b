/*
 * Emits one localized string into a producer channel from an IO coroutine. A plural resource with
 * quantity 0 uses a stored "_zero" custom translation or the plain resource string. Other
 * quantities take a plural from the translations repository with an "_one" or "_other" suffix. Any
 * failure falls back to formatPlural on the app resources.
 */
package app.api

import android.content.res.Resources
import app.util.formatPlural
import app.util.resourceKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun ProducerScope<String>.produceStrings(
    resPlural: Int?,
    quantity: Int,
    translationsRepository: TranslationsRepositoryImpl,
    formatArgs: Array<out Any>,
    resId: Int
) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val pluralsRes = resPlural
            // The zero branch needs both a plural resource and quantity 0. For example, quantity 0
            // with resPlural null goes to the "_other" branch instead.
            if (pluralsRes != null && quantity == 0) {
                val context = translationsRepository.context
                val res = pluralsRes
                val args = formatArgs

                val customTranslation = if (res == Resources.ID_NULL) "" else {
                    try {
                        // The lookup key is the resource key plus "_zero". When no stored
                        // translation exists, the resource string is formatted with the arguments.
                        when (val myTranslation = translationsRepository.translationsDao.findById("${resourceKey(context.resources, res)}_zero")) {
                            null -> context.getString(res, *args)
                            else -> String.format(myTranslation.customTranslation!!)
                        }
                    } catch (e: Exception) {
                        // Any error while looking up or formatting the custom translation falls
                        // back to the resource string.
                        context.getString(res, *args)
                    }
                }
                trySend(customTranslation)
            } else {
                // Only quantity 1 selects "_one". For example, 5 and an unmatched 0 both use
                // "_other".
                val formattedString = when(quantity) {
                    1 ->  translationsRepository.getPluralString(resId, quantity, "_one", *formatArgs)
                    else -> translationsRepository.getPluralString(resId, quantity, "_other", *formatArgs)
                }
                trySend(formattedString)
            }
        } catch (e: Exception) {
            // Errors raised outside the inner lookup end up here, including failures of
            // getPluralString.
            val fallBackString = translationsRepository.context.resources.formatPlural(resId, resPlural, quantity, *formatArgs)
            trySend(fallBackString)
        }
    }
    // Suspends until the channel is closed or cancelled, keeping the producer open so the launched
    // coroutine can still send.
    awaitClose {}
}
