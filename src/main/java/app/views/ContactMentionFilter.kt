/*
 * Accepts a Linkify match only if the text after its first character equals the slug of a contact
 * in the list; for example "@ann" passes when some contact's slug is "ann".
 */
package app.views

import android.text.util.Linkify
import app.content.Contact

class ContactMentionFilter(val contacts: List<Contact>) : Linkify.MatchFilter {
    override fun acceptMatch(s: CharSequence?, start: Int, end: Int): Boolean {
        for (info in contacts) {
            val slug = info.slug
            // the first matched character is the mention prefix
            val found = s!!.subSequence(start + 1, end)
            if (slug == found.toString()) {
                return true
            }
        }
        return false
    }
}
