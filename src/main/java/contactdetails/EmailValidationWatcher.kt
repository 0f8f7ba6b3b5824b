package contactdetails

import android.content.Context
import android.text.Editable
import android.util.Patterns
import com.google.android.material.textfield.TextInputLayout
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel

/** The email fields' check (ContactDetailsFragment), as the link and phone watchers check theirs: while editing, text
 * that is no email address shows the error; otherwise the error goes. */
class EmailValidationWatcher(
    private val context: Context,
    private val textInputLayout: TextInputLayout,
    private val viewModel: ContactDetailsViewModel
) : BaseTextWatcher() {

    override fun afterTextChanged(text: Editable?) {
        val content = text.toString()
        if (viewModel.isEditing.value == true && content.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(content).matches()) {
            if (textInputLayout.isErrorEnabled.not()) {
                textInputLayout.error = context.resources.getString(R.string.contact_email_validation_error)
            }
        } else {
            textInputLayout.isErrorEnabled = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
