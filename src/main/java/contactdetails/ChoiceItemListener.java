/*
 * Handles a click on a dialog item: it writes the chosen label into the input layout's text field,
 * stores the matching value as the field's tag, then dismisses the dialog.
 */
package contactdetails;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class ChoiceItemListener implements DialogInterface.OnClickListener {

    public final TextInputLayout inputLayout;

    public final String[] labels;

    public final List values;

    public ChoiceItemListener(TextInputLayout textInputLayout, String[] strArr, List list) {
        this.inputLayout = textInputLayout;
        this.labels = strArr;
        this.values = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ar.x_2[] delegatedProperties = ContactDetailsFragment.bindingProperties;
        TextInputLayout textInputLayout = this.inputLayout;
        TextView editText = textInputLayout.getEditText();
        // Both field updates are skipped when the layout has no edit text, but the dialog is still
        // dismissed.
        if (editText != null) {
            editText.setText(this.labels[which]);
        }
        View editText2 = textInputLayout.getEditText();
        if (editText2 != null) {
            List list = this.values;
            // The tag is "" when values is null or holds null at that index. For example, labels
            // {Home, Work}, values [h, w] and which 1 give the text Work and the tag w.
            String str = "";
            if (list != null && (str = (String) list.get(which)) == null) {
                str = "";
            }
            editText2.setTag(str);
        }
        dialogInterface.dismiss();
    }
}
