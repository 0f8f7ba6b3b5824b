/*
 * Holds one inflated new-colleague row with the image loader and click callback it needs; the
 * adapter sets contact on each bind.
 */
package app.contacts3

import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultCallback
import app.content.NewColleagueItem as ContactItem
import app.databinding.NewColleagueItemBinding
import image.loader.ContactImageLoader

class ContactViewHolder(
    val binding: NewColleagueItemBinding,
    val imageLoader: ContactImageLoader,
    val onClickContact: ResultCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, and null again when getItem returns no item for the position.
     */
    var contact: ContactItem? = null
}
