/*
 * Binds an event search result, showing either a loaded avatar or the model's initials in one
 * slot. The name fills the title, and the avatar URL decides whether the icon or the subtitle is
 * visible. The other view is hidden with INVISIBLE, so the layout keeps its space.
 */
package app.search.adapter

import android.view.View
import app.databinding.AdapterItemGlobalSearchEventBinding
import app.extensions.cleanText
import app.extensions.radiusPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import search.results.GlobalSearchEntityUiModel
import search.results.SearchEventEntity

class ImageItemViewHolder(
    val binding: AdapterItemGlobalSearchEventBinding,
    private val imageLoader: ContactImageLoader,
) : UiModelViewHolder(binding.root) {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        this.uiModel = uiModel

        if (uiModel is SearchEventEntity) {
            binding.titleText.text = uiModel.name.cleanText()

            val iconImage = binding.iconImage
            val subtitleText = binding.subtitleText

            val url = uiModel.avatarUrl
            // A null or empty URL goes to the initials branch. Each branch sets both visibilities,
            // so a recycled holder cannot show both views at once.
            if (!url.isNullOrEmpty()) {
                subtitleText.visibility = View.INVISIBLE
                iconImage.visibility = View.VISIBLE

                // The request crops to fill, rounds the corners by 5 converted through radiusPx,
                // and shows the placeholder while loading and the error drawable if loading fails.
                imageLoader.loadPerson(url)
                    .transform(CenterCrop(), RoundedCorners(5.radiusPx))
                    .placeholder(R.drawable.ic_image_place_holder)
                    .error(R.drawable.ic_error_outline)
                    .into(iconImage)
            } else {
                iconImage.visibility = View.INVISIBLE
                subtitleText.visibility = View.VISIBLE

                // Only this branch writes subtitle text; while the avatar shows, the hidden
                // subtitle keeps its old text.
                subtitleText.text = uiModel.displayNameInitials
            }
        }
    }
}
