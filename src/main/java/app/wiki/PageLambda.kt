/*
 * Shows a destructive-style confirmation alert for deleting a channel attachment message once it
 * receives the dialog model. The title and the button labels come from the DialogUiModel, and the
 * subtitle is a plural string chosen and formatted by count. The positive button passes the
 * activity and the message to ChannelDialogClickListener, while cancel and dismiss each notify the
 * activity through their own listeners.
 */
package app.wiki

import app.channel.ui.ChannelActivity
import app.channel.ui.ChannelDialogClickListener
import buttons.DialogButtonListener
import app.channel.ui.FragmentCancelListener
import app.channel.ui.FragmentDismissListener
import app.db.migration.AttachmentMessageItem
import common.DialogUiModel
import com.quaranix.geiger.engage.android.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * count means the number of messages being deleted (branch 0, another version's wiki loader, is in PageLambdaLibraryParts.kt).
 */
class PageLambda(
    private val firstArg: Any?,
    private val count: Int,
    private val secondArg: Any?,
    private val switchId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        // Every switchId takes this branch, so target must be a DialogUiModel and the constructor
        // arguments must be a ChannelActivity and an AttachmentMessageItem.
        when (switchId) {
            else -> {
                val activity = firstArg as ChannelActivity
                val message = secondArg as AttachmentMessageItem
                val dialog = target as DialogUiModel
                val builder = MaterialAlertDialogBuilder(activity, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying)
                    .setTitle(dialog.title)
                // count is passed twice, once to pick the plural form and once as the format
                // argument, so a count of 3 selects the plural text and prints 3.
                val quantityString = activity.resources.getQuantityString(
                    R.plurals.messaging_delete_message_confirmation_subtitle,
                    count,
                    count,
                )
                builder.setMessage(quantityString)
                builder.setPositiveButton(dialog.positiveButtonText, ChannelDialogClickListener(activity, message, 0))
                builder.setNegativeButton(dialog.negativeButtonText, DialogButtonListener(0))
                builder.setOnCancelListener(FragmentCancelListener(activity))
                builder.setOnDismissListener(FragmentDismissListener(activity))
                builder.show()
            }
        }
    }
}
