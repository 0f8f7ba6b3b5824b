/*
 * A bottom sheet that lists the message options. options must be assigned before the dialog is
 * built, since onCreateDialog turns each ItemOption into a clickable row with its icon, text style
 * and text, then sizes the sheet to fit those rows.
 */
package app.channel.ui

import app.util.dp
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.BottomSheetMessageOptionBinding
import app.databinding.MessageBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheet : BottomSheetDialogFragment() {

    var options: List<ItemOption> = emptyList()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the list drops the references to the options once the sheet is destroyed.
        this@OptionsBottomSheet.options = emptyList()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as BottomSheetDialog

        val base = MessageBottomSheetBinding.inflate(layoutInflater, null, false).root
        dialog.setContentView(base)


        options.forEach { it ->
            val context = base.context
            val linearLayout = BubbleLinearLayout(context, null, 0)
            BottomSheetMessageOptionBinding.inflate(LayoutInflater.from(context), linearLayout, true).run {
                optionIcon.setImageResource(it.icon)
                optionText.run {
                    setTextAppearance(it.style)
                    text = context.getString(it.textResource)
                }
            }
            linearLayout.setOnClickListener(ClickActionListener(0, base, it, this@OptionsBottomSheet))
            base.addView(linearLayout)
        }

        // The peek height allows 64 dp per row, so three options peek at 192 dp and an empty list
        // gives 0.
        dialog.behavior.setPeekHeight((options.size * 64).dp)
        return dialog
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
