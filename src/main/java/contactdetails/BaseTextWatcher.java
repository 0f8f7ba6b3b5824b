/*
 * Gives TextWatcher subclasses an empty beforeTextChanged, leaving afterTextChanged and
 * onTextChanged to them.
 */
package contactdetails;

import android.text.TextWatcher;

public abstract class BaseTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
