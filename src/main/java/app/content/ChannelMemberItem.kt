package app.content

import app.ui.state.ListItem
import com.quaranix.messenger.android.io.model.UserRole

/**
 * A member row of a channel's details: the channel, the member's contact and, once worked out from
 * the channel's admins, the member's [role] (null until then).
 */
data class ChannelMemberItem(val channel: Channel, val member: Contact) : ListItem() {

    var role: UserRole? = null

    override fun getId(): Any = member.id
}
