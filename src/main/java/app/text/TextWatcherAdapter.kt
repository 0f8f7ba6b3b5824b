package app.text

import android.text.Editable
import contactdetails.BaseTextWatcher

/** The onboarding forms' field watcher (ChangePasswordFragment kind 2, DomainInputFragment kind 3). */
class TextWatcherAdapter(val target: Any, val kind: Int) : BaseTextWatcher() {
    // no body in the first commit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
