package util

import android.content.res.Resources

/**
 * The app's resource texts (ProviderFactory 140, handed to ShareReceiverViewModel as uriHelper; the dashboard's
 * ResourceProvider for its count texts).
 */
class AndroidResourceProvider(private val resources: Resources) {

    fun getQuantityString(id: Int, quantity: Int, formatArgs: Array<Any?>): String =
        resources.getQuantityString(id, quantity, *formatArgs)
}
