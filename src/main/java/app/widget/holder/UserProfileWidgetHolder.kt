/*
 * Binds a user-profile widget from a UserProfileWidgetUiModel payload and
 * UserProfileWidgetSettings. With a contact, it sets the binding's contact variable and shows each
 * detail row beside its label. It also wires ContactActionListener on the row, email and phone,
 * and loads the avatar. Without one, it shows the translated not-found text. navigator and
 * intentHandler are public because ContactActionListener calls through the holder to reach them.
 */
package app.widget.holder

import feed.adapter.BindingViewHolder
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.databinding.UserProfileWidgetBinding
import app.intent.IntentHandler
import app.ui.model.UserProfileWidgetUiModel
import app.ui.model.WidgetEntry
import app.views.ViewUtils.setClickListener
import app.views.setTextOrHide
import app.views.setVisible
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.UserProfileWidgetSettings
import image.loader.ContactImageLoader

class UserProfileWidgetHolder(
    binding: UserProfileWidgetBinding,
    private val urlNavigator: DeepLinkRouter,
    val navigator: IntentNavigator,
    val intentHandler: IntentHandler,
    private val imageLoader: ContactImageLoader,
    private val translationsRepository: TranslationsRepository
) : BindingViewHolder(binding), LinkClickHandler {

    override fun bind(widget: WidgetEntry, position: Int) {
        with(binding as UserProfileWidgetBinding) {
            val settings = widget.settings as UserProfileWidgetSettings

            // This is a safe cast: a null payload or a foreign payload goes to the not-found
            // branch.
            val contact = widget.payload as? UserProfileWidgetUiModel

            if (contact != null) {
                this.contact = contact
                noContactText.setVisible(false)
                contactContainer.setVisible(true)
                // showInfo toggles the whole detail block, while each row inside it still depends
                // on its own value.
                contactDetail.setVisible(settings.showInfo)

                // Each label gets the same value as its field, so a label hides exactly when its
                // value does.
                email.setTextOrHide(contact.email)
                emailLabel.setTextOrHide(contact.email)
                phone.setTextOrHide(contact.phoneNumber)
                phoneLabel.setTextOrHide(contact.phoneNumber)
                department.setTextOrHide(contact.department)
                departmentLabel.setTextOrHide(contact.department)
                externalWorkspaceMember.setVisible(contact.externalWorkspaceMember)
                // The root, email and phone get codes 0, 1 and 2. Because email and phone have
                // their own listeners, taps on them do not reach the root's listener.
                setClickListener(ContactActionListener(contact, this@UserProfileWidgetHolder, 0), root)

                setClickListener(ContactActionListener(contact, this@UserProfileWidgetHolder, 1), email)
                setClickListener(ContactActionListener(contact, this@UserProfileWidgetHolder, 2), phone)

                // The loader gets both the image view and the initials view along with colour and
                // initials, leaving it to decide which to fill.
                imageLoader.bindAvatar(
                    contact.avatar,
                    contact.color,
                    contact.displayNameInitials,
                    avatarBinding.avatarImage,
                    avatarBinding.avatarInitials
                )

            } else {
                // The translated message is stored in the binding's notFoundLiveData variable
                // before the views are toggled.
                val notFoundText = translationsRepository.getString(R.string.widget_user_profile_not_found)
                notFoundLiveData = notFoundText
                noContactText.setVisible(true)
                contactContainer.setVisible(false)
            }
        }
    }

    /**
     * Link taps reported through LinkClickHandler go to the deep-link router.
     */
    override fun openUrl(url: String) {
        urlNavigator.openDeepLink(url)
    }
}
