/*
 * Routes a tap on a profile widget to the holder's navigator or intent handler, using the action
 * code fixed when the listener is built.
 */
package app.widget.holder

import android.view.View
import app.ui.model.UserProfileWidgetUiModel
import com.quaranix.geiger.engage.android.R

// action 0 opens the contact, 1 writes an e-mail, anything else dials the phone number
class ContactActionListener(
    private val item: UserProfileWidgetUiModel,
    private val holder: UserProfileWidgetHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val contactId = item.id
                // The contact is opened by its id; the case where it cannot be opened is left to
                // openContactDetailsOrWarn.
                holder.navigator.openContactDetailsOrWarn(contactId)
            }

            1 -> {
                // A null email, or a null phone in the branch below, makes the tap do nothing; the
                // chooser title is read from the holder's resources.
                item.email?.let {
                    holder.intentHandler.sendEmail(it, holder.binding.root.resources.getString(R.string.shared_choose_app))
                }
            }

            else -> {
                item.phoneNumber?.let {
                    holder.intentHandler.dialPhone(it, holder.binding.root.resources.getString(R.string.shared_choose_app))
                }
            }
        }
    }
}
