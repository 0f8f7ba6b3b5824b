/*
 * Checks a text field's contents as a phone number after each change, showing an error only while
 * the contact is being edited and the text is non-empty, and clearing it in every other case.
 */
package contactdetails

import android.content.Context
import android.text.Editable
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class PhoneValidationWatcher constructor(
    private val context: Context,
    private val textInputLayout: TextInputLayout,
    private val viewModel: ContactDetailsViewModel
) : BaseTextWatcher() {

    /**
     * Allows an optional leading plus, then only digits, spaces, slashes, dots, parentheses and
     * hyphens: "+1 (555) 123-4567" passes, "555a" fails.
     */
    private val pattern: Pattern = Pattern.compile(
        "^\\+?[ \\/\\.0-9()-]+$"
    )

    override fun afterTextChanged(text: Editable?) {
        val content = text.toString()

        if (viewModel.isEditing.value == true && content.isNotEmpty() && pattern.matcher(content).matches().not()) {
            // Sets the message only when no error is showing yet.
            if (textInputLayout.isErrorEnabled.not()) {
                textInputLayout.error = context.resources.getString(R.string.contact_phone_validation_error)
            }
        } else {
            // Reached for valid text, empty text or when not editing.
            textInputLayout.isErrorEnabled = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
