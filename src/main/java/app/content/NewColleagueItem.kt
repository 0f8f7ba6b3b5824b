/*
 * Shows a new colleague as a list item identified by their id.
 */
package app.content

import app.ui.state.ListItem

data class NewColleagueItem(val newColleague: NewColleague) : ListItem() {
    override fun getId(): Any = newColleague.id
}
