/*
 * Reacts to a failed Firebase token request by logging the exception and then running the
 * onFailure callback, in that order, for every variant value.
 */
package push

import app.logging.Logger
import com.google.android.gms.tasks.OnFailureListener

class TokenFailureListener(private val variant: Int, private val onFailure: () -> Unit) : OnFailureListener {

    override fun onFailure(e: java.lang.Exception) {
        when (variant) {
            0 -> {
                Logger.error("Failed to get Firebase token", e)
                onFailure()
            }
            else -> {
                Logger.error("Failed to get Firebase token", e)
                onFailure()
            }
        }
    }

}
