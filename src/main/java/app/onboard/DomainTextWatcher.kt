package app.onboard

import android.text.Editable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import contactdetails.BaseTextWatcher

/** The domain field's watcher; DomainInputFragment hands it the suffix field and input layout. */
class DomainTextWatcher : BaseTextWatcher() {
    var domainSuffix: TextInputEditText? = null
    var domainTextInputLayout: TextInputLayout? = null

    // no body in the first commit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
