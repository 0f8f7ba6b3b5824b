package app.attachments

import android.content.DialogInterface
import app.views.ViewUtils
import contactdetails.ContactDetailsFragment

/**
 * Another version's contact-details dialog close (ChannelActionClickListener's kind 1: the view model's
 * dialogShown/dialogPending flags, which are nowhere), moved verbatim out of ChannelActionClickListener.kt;
 * no app file builds this kind.
 */
class ChannelActionClickListenerLibraryParts(val target: Any, val kind: Int) :
        DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            1 ->
                    with(target as ContactDetailsFragment) {
                        view?.let { ViewUtils.hideKeyboard(it) }
                        // Both dialog flags are reset so the dialog is not treated as shown or
                        // pending afterwards.
                        viewModel.dialogShown.j(false)
                        viewModel.dialogPending.j(false)
                    }
        }
    }
}
