/*
 * Shows a bottom sheet that lists phone numbers and passes the tapped number to onPhoneClick. The
 * sheet is itself the StringCallback handed to PhoneAdapter, so a tap goes through onSelected,
 * which relays the number and then closes the dialog. phones is read once, in onCreateDialog, so
 * it has to be set before the dialog is created.
 */
package contactdetails

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.BottomSheetCallContactBinding
import java.util.ArrayList

class ContactPhoneSheet(private val onPhoneClick: StringCallback) : BottomSheetDialogFragment(), StringCallback {

    /**
     * A null list is handed to the adapter, which then shows no rows.
     */
    var phones: List<String>? = ArrayList()

    override fun onSelected(phone: String) {
        onPhoneClick.onSelected(phone)
        dialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = BottomSheetCallContactBinding.inflate(layoutInflater, null, false)

        val adapter = PhoneAdapter(this)
        binding.contactList.adapter = adapter
        binding.contactList.layoutManager = LinearLayoutManager(binding.contactList.context)
        adapter.update(phones)
        // Tapping the title closes the sheet without selecting a number.
        binding.title.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)

        return dialog
    }
}
