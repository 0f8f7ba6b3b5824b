/*
 * Draws alphabetical section headers over a contact list. For each child, isHeader checks the
 * adapter's current list to see whether the child's last-name initial differs from that of the
 * previous contact. prepareHeader writes that initial, upper-cased, into one separator view that
 * all headers share.
 */
package app.callback

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.HeaderItemDecoration

internal class ContactsHeaderDecoration(
  context: Context,
  private val contactsAdapter: BaseContactsAdapter
) : HeaderItemDecoration() {

  private val separatorView = ContactItemView(context)

  override fun getHeaderView(): View
    = separatorView

  override fun isHeader(child: View, parent: RecyclerView): Boolean {
    // A negative index from getSpanIndex means the child has no adapter position, so it gets no
    // header.
    val position = getSpanIndex(child)
    if (position < 0) return false

    if (position == 0) return true

    val previousItem = contactsAdapter.currentList?.get(position - 1)
    val currentItem = contactsAdapter.currentList?.get(position)

    // Null placeholders, and pairs where neither contact has a last name, get no header.
    if (currentItem != null && previousItem != null &&
      (previousItem.contact.lastName != null || currentItem.contact.lastName != null)) {
      val prevName = previousItem.contact.lastName
      if (prevName != null && prevName.isNotEmpty()) {
        val currentName = currentItem.contact.lastName?.firstOrNull()?.toString() ?: ""
        // same initial letter as the previous contact: no new header
        if (prevName.startsWith(currentName, true)) {
          return false
        }
      }
      return true
    }

    return false
  }

  override fun prepareHeader(child: View, parent: RecyclerView) {
    val position = getSpanIndex(child)

    if (position < 0) return

    val contactItemWrapper = contactsAdapter.currentList?.get(position)
    // Falls back to empty text when the item is a placeholder or has no last name.
    val headerText = contactItemWrapper?.contact?.lastName?.firstOrNull()?.uppercaseChar()?.toString() ?: ""

    separatorView.setText(headerText)
  }
}
