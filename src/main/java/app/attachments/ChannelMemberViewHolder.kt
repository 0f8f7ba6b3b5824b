/*
 * Fills one member row from a ChannelMemberItem. It shows the name, position and job title, the
 * external-member badge and the avatar through ContactImageLoader, and it picks a role label using
 * UserRoleRenderer's current-user check and context. The last item bound is kept in member.
 */
package app.attachments

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import app.content.ChannelMemberItem
import app.databinding.ChannelMemberItemBinding
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.UserRole
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import image.loader.ContactImageLoader
import roles.UserRoleRenderer

class ChannelMemberViewHolder(
        val binding: ChannelMemberItemBinding,
        val imageLoader: ContactImageLoader,
        val userRoleRenderer: UserRoleRenderer
) : ContactViewHolder(binding.root) {
    /**
     * Holds the item from the latest bind call, or null when that call passed null.
     */
    var member: ChannelMemberItem? = null

    override fun bind(listItem: ListItem?) {
        // A null item clears member but leaves the views showing whatever they held before.
        val item = listItem as ChannelMemberItem?
        member = item
        if (item != null) {
            val contact = item.member
            with(binding) {
                if (contact != null) {
                    with(memberInfo) {
                        val firstName = contact.firstName
                        val lastName = contact.lastName
                        // Both names are needed for the split. For example, first "Ana" with last
                        // "Lee" puts "Ana" in fullName and "Lee" in position, while a blank last
                        // name puts the display name in fullName and clears position.
                        if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
                            fullName.text = firstName.trim()
                            position.text = lastName.trim()
                        } else {
                            fullName.text = contact.displayName?.trim() ?: ""
                            position.text = ""
                        }

                        // Passing the current typeface keeps its family and makes it bold on every
                        // bind.
                        fullName.setTypeface(fullName.typeface, Typeface.BOLD)
                        memberCompany.apply {
                            // The job title gets up to two lines and is GONE when null or blank,
                            // so it takes no space.
                            setLines(2)
                            val jobTitle = contact.jobTitle
                            if (!jobTitle.isNullOrBlank()) {
                                visibility = View.VISIBLE
                                text = jobTitle
                            } else {
                                visibility = View.GONE
                            }
                        }

                        externalUser.isVisible = contact.externalWorkspaceMember
                        // The avatar image and its initials view are handed to the image loader
                        // together.
                        imageLoader.bindContact(contact, avatarIcon.avatarImage, avatarIcon.avatarName)
                    }
                }

                // Role label: the current user, or an admin in a group channel.
                val renderer = userRoleRenderer
                val isCurrentUser = renderer.currentUserChecker.isCurrentUser(contact.id)
                val isAdmin = item.role == UserRole.ADMIN
                val isGroup = item.channel.type == ChannelType.GROUP
                val context = renderer.context
                // The current user always gets "you", whatever the role; the admin label appears
                // only for other members who are admins of a GROUP channel, and everyone else gets
                // an empty label.
                memberName.text =
                        if (isCurrentUser && isAdmin && isGroup) {
                            context.getString(R.string.shared_you)
                        } else if (isCurrentUser) {
                            context.getString(R.string.shared_you)
                        } else if (isAdmin && isGroup) {
                            context.getString(R.string.messaging_admin)
                        } else {
                            ""
                        }
            }
        }
    }
}
