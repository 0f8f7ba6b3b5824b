/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package app.ui.drawable

import android.os.Handler
import android.os.Looper

class MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
