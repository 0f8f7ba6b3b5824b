/*
 * Text watcher that ignores every text change: all three callbacks have empty final bodies,
 * including the beforeTextChanged that BaseTextWatcher already leaves empty.
 */
package contactdetails;

import android.text.Editable;

public final class NoOpTextWatcher extends BaseTextWatcher {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // contactdetails.BaseTextWatcher, android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
