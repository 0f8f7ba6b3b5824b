package app.channel.ui

import app.channel.ui.ChannelActivity as ChatFragment
import android.content.DialogInterface

/**
 * Another version's dialog confirm (ChannelDialogClickListener's action 0: the parent view model's
 * onDialogConfirmed), moved verbatim out of ChannelDialogClickListener.kt; no app file builds this action.
 */
class ChannelDialogClickListenerLibraryParts(
    val fragment: ChatFragment,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                fragment.parentViewModel.onDialogConfirmed()
                dialog.dismiss()
            }
        }
    }
}
