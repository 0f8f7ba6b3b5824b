package app.mapping

import app.content.Contact
import app.content.NewColleague

/** A new colleague row from the contact the new-colleagues query selects (c.* only: no join time or seen flag). */
object NewColleagueMapper {
    fun toNewColleague(contact: Contact): NewColleague = NewColleague(
        contact.id, 0L, contact.firstName, contact.lastName, contact.email, contact.color, contact.avatar,
        contact.displayName, contact.displayNameInitials, false
    )
}
