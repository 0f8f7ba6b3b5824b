package buttons

import android.content.DialogInterface

/**
 * A dialog's dismissing button (the sign-out and chat dialogs' negative buttons); the kind only
 * tells the dialogs apart.
 */
class DialogButtonListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
