package common

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import timber.log.Timber

/**
 * Forwards the callbacks of several single-method interfaces to one Kotlin function.
 */
class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any>, OnSuccessListener<Any?>, InputConnectionCompat.OnCommitContentListener {

    override fun accept(o: Any?) {
        callback(o)
    }

    override fun apply(o: Any): Any? = callback(o)

    // Requests access to the committed content before passing its URI on; failures are logged and reported as not handled.
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return try {
            // Access must be requested before the URI is handed on, otherwise the receiver may not
            // be allowed to read it.
            inputContentInfo.requestPermission()
            callback(inputContentInfo.contentUri)
            true
        } catch (e: Throwable) {
            Timber.e(e)
            false
        }
    }

    override fun onSuccess(o: Any?) {
        callback(o)
    }

    /**
     * Throws if the callback returns anything other than a Boolean.
     */
    override fun test(o: Any): Boolean = callback(o) as Boolean
}
