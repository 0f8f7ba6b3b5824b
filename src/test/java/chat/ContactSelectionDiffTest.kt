package chat

import app.contacts.SelectableContactItem
import app.content.Contact
import app.ui.state.ItemDiffCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Picking members for a group: toggling a contact's check box updates its row, it is not a new row. */
class ContactSelectionDiffTest {

    private val diff = object : ItemDiffCallback() {}

    @Test
    fun toggledContactIsTheSameRowWithNewContent() {
        val anna = Contact("anna", "AN")
        val unchecked = SelectableContactItem(anna, false)
        val checked = SelectableContactItem(anna, true)
        assertTrue(diff.areItemsTheSame(unchecked, checked))
        assertFalse(diff.areContentsTheSame(unchecked, checked))
        assertFalse(diff.areItemsTheSame(checked, SelectableContactItem(Contact("ben", "BE"), true)))
    }
}
