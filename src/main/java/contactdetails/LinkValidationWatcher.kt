/*
 * Checks a text field's contents as a link after each change, showing an error only while the
 * contact is being edited and the text is non-empty, and clearing it in every other case.
 */
package contactdetails

import android.content.Context
import android.text.Editable
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class LinkValidationWatcher constructor(
    private val context: Context,
    private val textInputLayout: TextInputLayout,
    private val viewModel: ContactDetailsViewModel
) : BaseTextWatcher() {

    private val pattern: Pattern = Pattern.compile(
        "^((ftp|http|https):\\/\\/|(\\/))[^ \\\"]+$"
    )

    override fun afterTextChanged(text: Editable?) {
        val content = text.toString()

        if (viewModel.isEditing.value == true && content.isNotEmpty() && pattern.matcher(content).matches().not()) {
            // Sets the message only when no error is showing yet.
            if (textInputLayout.isErrorEnabled.not()) {
                textInputLayout.error = context.resources.getString(R.string.contact_link_validation_error)
            }
        } else {
            // Reached for valid text, empty text or when not editing.
            textInputLayout.isErrorEnabled = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
