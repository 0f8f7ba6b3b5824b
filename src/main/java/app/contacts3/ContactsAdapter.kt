package app.contacts3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.callback.ResultCallback
import app.content.ContactImageUrl
import app.content.ContactItemWrapper as ContactItem
import app.ui.state.ItemDiffCallback
import app.databinding.NewColleagueItemBinding
import image.loader.ContactImageLoader

class ContactsAdapter(
    val imageLoader: ContactImageLoader,
    onClickContact: HomeContactsFragment
) : PagingDataAdapter<ContactItem, ContactViewHolder>(ItemDiffCallback()) {

    /**
     * The fragment is kept only as a ResultCallback, so holders depend on nothing else of the
     * fragment.
     */
    val onClickContact: ResultCallback = onClickContact

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // getItem returns null for placeholders; the holder then keeps its previous views and
        // click listener untouched.
        holder.contact = getItem(position)
        holder.contact?.let { item ->
            holder.binding.apply {
                // The name falls back from display name to user name to an empty string, so the
                // text is never null.
                colleagueNameView.text =
                    item.colleague.displayName
                        ?: item.colleague.userName
                        ?: ""
                holder.imageLoader.bindContact(
                    ContactImageUrl.from(item.colleague),
                    avatarFrame.avatarImage,
                    avatarFrame.avatarInitials
                )
                root.setOnClickListener {
                    // The click hands over the contact built from the colleague, the same value
                    // used for the avatar.
                    holder.onClickContact.onResult(ContactImageUrl.from(item.colleague))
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
