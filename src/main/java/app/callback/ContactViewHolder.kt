/*
 * Fills one contact row from a wrapped contact: name, job title, external-member badge and avatar.
 * It keeps the bound item in a public field.
 */
package app.callback

import android.view.View
import app.content.ContactItemWrapper
import app.databinding.AdapterItemContactBinding
import app.ui.state.ListItem
import app.ui.state.ContactViewHolder as ListItemViewHolder
import image.loader.ContactImageLoader

class ContactViewHolder(private val binding: AdapterItemContactBinding,
                        private val imageLoader: ContactImageLoader) : ListItemViewHolder(binding.root) {

  @JvmField
  var currentItem: ContactItemWrapper? = null

  override fun bind(item: ListItem?) {
    val contactItem = item as ContactItemWrapper?
    currentItem = contactItem
    val data = contactItem?.contact

    val displayName = data?.displayName
    // Both branches set the trimmed display name, so a missing or blank name shows as empty text.
    if (data == null || displayName == null || displayName.isBlank()) {
      binding.nameText.text = data?.displayName?.trim() ?: ""
    } else {
      binding.nameText.text = displayName.trim()
    }

    // The status line is cleared on every bind, so a reused holder never keeps the status of an
    // earlier row.
    binding.statusText.text = ""

    val jobTitle = data?.jobTitle
    val jobTitleView = binding.jobTitleText
    // A null or blank job title removes the line from the layout rather than leaving an empty gap.
    if (jobTitle == null || jobTitle.isBlank()) {
      jobTitleView.visibility = View.GONE
    } else {
      jobTitleView.visibility = View.VISIBLE
      jobTitleView.text = data?.jobTitle ?: ""
    }
    // The badge shows only for contacts flagged as external workspace members.
    binding.checkImage.visibility =
      if (data == null || !data.externalWorkspaceMember) View.GONE else View.VISIBLE
    if (data != null) {
      val avatarView = binding.avatar
      imageLoader.bindContact(data, avatarView.avatarImage, avatarView.avatarInitials)
    }
  }

}
