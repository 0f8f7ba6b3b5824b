/*
 * Resolves a string resource, preferring a custom translation stored in translationsDao under the
 * resource's key, formatted with the arguments, and otherwise using the platform string.
 */
package app.api

import app.util.resourceKey
import kotlinx.coroutines.CoroutineScope

class StringResourceLoader2(
    private val owner: TranslationsRepositoryImpl,
    private val resId: Int,
    private val args: Array<Any?>,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String = try {
        val context = owner.context

        val res = context.resources
        val entity = owner.translationsDao.findById(resourceKey(res, resId))
        if (entity != null) {
            // apply formatting like getString(resId, *args)
            String.format(entity.customTranslation!!, *args.copyOf())
        } else {
            context.getString(resId, *args.copyOf())
        }
    } catch (e: Exception) {
        // Any failure, such as a null customTranslation or a bad format, falls back to the
        // platform string with the same arguments.
        owner.context.getString(resId, *args.copyOf())
    }
}
