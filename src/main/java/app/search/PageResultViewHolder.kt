/*
 * Binds a search result row for a page: its avatar or initials, its name as the title, and a
 * pluralised subscriber count as the subtitle.
 */
package app.search

import app.ui.state.ListItem
import com.quaranix.geiger.engage.android.R
import app.databinding.SearchResultBinding
import com.quaranix.messenger.android.io.persistence.data.Page
import image.loader.ContactImageLoader

class PageResultViewHolder(binding: SearchResultBinding, imageLoader: ContactImageLoader):
    SearchResultViewHolder(binding, imageLoader) {

  override fun bind(listItem: ListItem?) {
    item = listItem as SearchableItem?
    val page = item?.item as Page
    bindAvatar(page.imageUrls?.avatar, page.displayNameInitials)

    binding.apply {
      meta.text = page.name
      // A missing count shows as zero. The Long is narrowed to Int only to choose the plural form,
      // and the Long itself fills the format, so 5L picks the plural and prints 5.
      val subscriptions = page.userSubscriptionsCount ?: 0L
      subtitle.text = root.resources.getQuantityString(R.plurals.page_subscribers_count,
        subscriptions.toInt(), subscriptions)
    }
  }

}
