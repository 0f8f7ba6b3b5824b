/*
 * Binds a sender search result with the same avatar-or-initials logic as the event row. The name
 * goes to senderSubtitle, while senderAvatar and senderName share one slot. A non-empty avatar URL
 * loads the image; otherwise the initials are written into senderName.
 */
package app.search.adapter

import android.view.View
import app.databinding.AdapterItemGlobalSearchSenderBinding
import app.extensions.cleanText
import app.extensions.radiusPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import search.results.GlobalSearchEntityUiModel
import search.results.SearchSenderEntity

class ImageTextViewHolder(
    val binding: AdapterItemGlobalSearchSenderBinding,
    private val imageLoader: ContactImageLoader,
) : UiModelViewHolder(binding.root) {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        this.uiModel = uiModel

        if (uiModel is SearchSenderEntity) {

            binding.senderSubtitle.text = uiModel.name.cleanText()

            val senderAvatar = binding.senderAvatar
            val senderName = binding.senderName

            val url = uiModel.avatarUrl
            // Both branches set both views' visibility, because a recycled holder may still carry
            // the other state. INVISIBLE rather than GONE keeps the slot's size steady.
            if (!url.isNullOrEmpty()) {
                senderName.visibility = View.INVISIBLE
                senderAvatar.visibility = View.VISIBLE

                // Loading uses the same crop, five-unit rounded corners, placeholder and error
                // drawables as event rows, so the two row types look alike.
                imageLoader.loadPerson(url)
                    .transform(CenterCrop(), RoundedCorners(5.radiusPx))
                    .placeholder(R.drawable.ic_image_place_holder)
                    .error(R.drawable.ic_error_outline)
                    .into(senderAvatar)
            } else {
                senderAvatar.visibility = View.INVISIBLE
                senderName.visibility = View.VISIBLE

                senderName.text = uiModel.displayNameInitials
            }
        }
    }
}
