package app.api

import app.util.resourceKey

/**
 * Looks up a stored custom translation for [resId] and formats it with [formatArgs]. When none is
 * stored or the lookup fails, the app's own string resource is used instead. The result is passed
 * to [callback].
 */
internal class StringResourceLoader(private val host: TranslationsRepositoryImpl, private val resId: Int, private val callback: (String) -> Unit, private val formatArgs: Array<out Any?>) {
    fun load() {
        try {
            val resources = host.context.resources
            // A found translation is formatted with the same arguments as the resource string
            // would be.
            host.translationsDao.findById(resourceKey(resources, resId))?.let {
                it.customTranslation!!.format(*formatArgs).apply { callback(this) }
            }

            ?: host.context.getString(resId, *formatArgs).apply { callback(this) }
        } catch (e: Exception) {
            // Any exception, including a format mismatch in the custom text, falls back to the
            // bundled resource, so callback runs once.
            host.context.getString(resId, *formatArgs).apply { callback(this) }
        }
    }
}
