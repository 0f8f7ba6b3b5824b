/*
 * Resolves display strings by first looking for a custom translation in translationsDao under the
 * resource's key, then falling back to the app's bundled resources. The synchronous getters block
 * on the DAO. The observe methods wrap one lookup in a callbackFlow that is exposed as LiveData.
 * updateCustomTranslations runs TranslationLoader in the background and passes it the given
 * callback.
 */
package app.api

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.persistence.dao.CustomTranslationDao
import app.util.resourceKey
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class TranslationsRepositoryImpl(
    val context: Context, val translationsDao: CustomTranslationDao, val
    coyoApiInterface: CoyoApiInterface
) : TranslationsRepository {

    /**
     * Resource id 0 gives an empty string without touching resources.
     */
    override fun getPluralString(localId: Int, quantity: Int, countVal: String, vararg formatArgs: Any) =
            if (localId == 0) ""
            else try {
                // The plural key is the resource key with countVal appended, so each count form
                // can have its own custom text; for example, key "title" with countVal "_one"
                // looks up "title_one".
                val key = resourceKey(context.resources, localId) + countVal
                val customTranslation =
                        translationsDao.findById(key)
                when {
                    // If the row exists but its text is null, the !! throws, and the catch below
                    // returns the bundled plural.
                    customTranslation != null ->
                        String.format(customTranslation.customTranslation!!, *formatArgs)
                    else -> context.resources.getQuantityString(localId,
                            quantity, *formatArgs)
                }
            } catch (e: Exception) {
                // Any exception from the key lookup, the DAO or the formatting falls back to the
                // bundled quantity string.
                context.resources.getQuantityString(localId, quantity, *formatArgs)
            }

    override fun getPluralLiveData(resId: Int, quantity: Int, vararg formatArgs: Any) = callbackFlow {
        produceStrings(null, quantity, this@TranslationsRepositoryImpl, formatArgs, resId)
    }.asLiveData()

    /**
     * Emits one string and keeps the flow open. The fallback is the default resource, not resId.
     */
    override fun observeString(resId: Int, default: Int, vararg formatArgs: Any) = callbackFlow {
        trySend(
            try {
                val key = resourceKey(context.resources, resId)
                val customTranslation =
                        runBlocking { translationsDao.findById(key) }
                when {
                    customTranslation?.customTranslation != null ->
                        String.format(customTranslation.customTranslation!!, *formatArgs)
                    else -> context.resources.getString(default, *formatArgs)
                }
            } catch (e: Exception) {
                context.resources.getString(default, *formatArgs)
            }
        )
        // A callbackFlow block that returns without awaitClose fails with an exception; this keeps
        // the single value and ends only on cancellation.
        awaitClose()
    }.asLiveData()

    /**
     * Works like observeString, but the fallback is resId itself.
     */
    override fun observeTranslation(resId: Int, vararg formatArgs: Any) = callbackFlow {
        trySend(
            try {
                val value = resourceKey(context.resources, resId)
                val customTranslation =
                        runBlocking { translationsDao.findById(value) }
                when {
                    customTranslation?.customTranslation != null ->
                        String.format(customTranslation.customTranslation!!, *formatArgs)
                    else -> context.resources.getString(resId, *formatArgs)
                }
            } catch (e: Exception) {
                context.resources.getString(resId, *formatArgs)
            }
        )
        awaitClose()
    }.asLiveData()

    /**
     * A form text as FormViewModel reads it: resource id 0 (a field that may stay empty) gives an
     * empty text, as in getPluralString; any other id is observeTranslation.
     */
    fun getLiveText(resId: Int, vararg formatArgs: Any): LiveData<String> =
        if (resId == 0) MutableLiveData("") else observeTranslation(resId, *formatArgs)

    /**
     * Blocks the caller until the lookup on the IO dispatcher finishes. A missing custom text or
     * any exception gives the bundled string for resId.
     */
    override fun getString(resId: Int, vararg formatArgs: Any) = runBlocking(Dispatchers.IO) {
        try {
            val value = resourceKey(context.resources, resId)
            val customTranslation =
                    translationsDao.findById(value)
            when {
                customTranslation?.customTranslation != null ->
                    String.format(customTranslation.customTranslation!!, *formatArgs)
                else -> context.resources.getString(resId, *formatArgs)
            }
        } catch (e: Exception) {
            context.resources.getString(resId, *formatArgs)
        }
    }

    /**
     * Looks up a key name in order: custom translation first, then a string resource of that name
     * in the app package, and finally the key itself. getIdentifier returns 0 for an unknown name,
     * which takeIf filters out.
     */
    override fun getString(key: String, formatArgs: Array<Any>) = runBlocking(Dispatchers.IO) {
        translationsDao.findById(key)?.customTranslation?.let { String.format(it, *formatArgs) }
            ?: context.resources.getIdentifier(key, "string", context.packageName).takeIf { it != 0 }
                ?.let { context.resources.getString(it, *formatArgs) } ?: key
    }

    override fun updateCustomTranslations(resources: Resources,
            customTranslationUpdatesCallBack: () -> Unit) {
        // Launches in a new IO scope, so the call returns at once and the work is not tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            TranslationLoader(resources, this@TranslationsRepositoryImpl, customTranslationUpdatesCallBack)()
        }
    }
}
