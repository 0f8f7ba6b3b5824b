/*
 * Base holder for search result rows, shared by the page and community holders. Subclasses set
 * item during bind and call bindAvatar. bindAvatar shows either text initials or a remote image in
 * the same slot. The image is loaded through the contact image loader with a center crop, 4 dp
 * rounded corners, and placeholder and error drawables.
 */
package app.search

import android.view.View
import app.core.JsonMapParser
import app.ui.state.ContactViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quaranix.geiger.engage.android.R
import app.databinding.SearchResultBinding
import image.loader.ContactImageLoader

abstract class SearchResultViewHolder(
  protected val binding: SearchResultBinding,
  protected val imageLoader: ContactImageLoader
): ContactViewHolder(binding.root) {

  /**
   * Each subclass sets this during bind, and it stays null until the first bind.
   */
  var item: SearchableItem? = null

  protected fun bindAvatar(imageUrl: String?, pageInitials: String) {
    val imageView = binding.searchResultAvatar
    val textView = binding.searchResultAvatarInitials
    // A blank URL counts as missing, so an empty or whitespace string also shows initials. Each
    // branch sets the visibility of both views because a recycled holder may still show the other
    // state from an earlier row; INVISIBLE keeps the layout space.
    if (imageUrl.isNullOrBlank()) {
      imageView.visibility = View.INVISIBLE
      textView.visibility = View.VISIBLE
      textView.text = pageInitials

    } else {
      textView.visibility = View.INVISIBLE
      imageView.visibility = View.VISIBLE
      imageLoader
        .loadPerson(imageUrl)
        .transform(CenterCrop(), RoundedCorners(JsonMapParser.dpToPx(4)))
        .placeholder(R.drawable.ic_image_place_holder)
        .error(R.drawable.ic_error_outline)
        .into(imageView)
    }
  }
}
