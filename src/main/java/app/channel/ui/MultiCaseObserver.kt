/*
 * Kind 1 calls the value as a function and kind 4 ignores it; every other kind only casts, so a
 * value of the wrong type throws ClassCastException, and null throws for every kind except 2 and
 * 4.
 */
package app.channel.ui

import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.persistence.data.Community

/**
 * Observer whose handling of a value is selected by [kind].
 */
class MultiCaseObserver(val kind: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                it as Unit
            }
            1 -> {
                (it as () -> Unit)()
            }
            2 -> {
                it as Community?
            }
            3 -> {
                it as Boolean
            }
            4 -> {
            }
            5 -> {
                it as Map<String, Any>
            }
            else -> {
                it as AttachmentState
            }
        }
    }

}
