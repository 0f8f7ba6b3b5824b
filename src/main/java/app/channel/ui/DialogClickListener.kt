package app.channel.ui

import android.content.DialogInterface

/** A channel screen dialog's cancel button (the message delete confirmation, PageLambda): it closes the dialog. */
class DialogClickListener(val activity: ChannelActivity, val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
