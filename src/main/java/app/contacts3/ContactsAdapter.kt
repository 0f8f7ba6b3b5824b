/*
 * Pages new-colleague items into rows. onCreateViewHolder inflates a row binding and hands it the
 * shared image loader and click callback. onBindViewHolder then fills the name and avatar from the
 * item at that position. Tapping a row builds a Contact from the item's id, initials, color and
 * avatar and passes it to the callback. Item diffing uses an anonymous ItemDiffCallback cast to
 * the item type.
 */
package app.contacts3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.callback.ResultCallback
import app.content.Contact
import app.content.NewColleagueItem as ContactItem
import app.ui.state.ItemDiffCallback
import app.databinding.NewColleagueItemBinding
import image.loader.ContactImageLoader

class ContactsAdapter(
    val imageLoader: ContactImageLoader,
    onClickContact: HomeContactsFragment
) : PagedListAdapter<ContactItem, ContactViewHolder>(object : ItemDiffCallback() {} as DiffUtil.ItemCallback<ContactItem>) {

    // The fragment is kept typed only as ResultCallback, so a row can only report the contact that
    // was tapped.
    val onClickContact: ResultCallback = onClickContact

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // A paged list returns null for a slot that is not loaded yet; the holder then keeps null
        // and nothing below runs.
        holder.contact = getItem(position)
        holder.contact?.let { item ->
            holder.binding.apply {
                // The name falls back from display name to an empty string, so the text is never
                // null.
                colleagueNameView.text =
                    item.newColleague.displayName
                        ?: ""
                // Builds a Contact with the same four fields the click handler uses, so the avatar
                // and the opened conversation refer to the same colleague.
                holder.imageLoader.bindContact(
                    Contact(item.newColleague.id, item.newColleague.displayNameInitials, item.newColleague.color, item.newColleague.avatar),
                    colleagueAvatar.avatarImage,
                    colleagueAvatar.avatarInitials
                )
                root.setOnClickListener {
                    holder.onClickContact.onResult(Contact(item.newColleague.id, item.newColleague.displayNameInitials, item.newColleague.color, item.newColleague.avatar))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding =
            NewColleagueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ContactViewHolder(binding,
            imageLoader,
            onClickContact
        )
    }
}
