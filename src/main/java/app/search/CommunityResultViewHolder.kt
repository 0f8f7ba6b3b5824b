/*
 * Binds a search result row for a community: its avatar or initials through the base helper, its
 * name as the title, and a pluralised member count as the subtitle.
 */
package app.search

import app.ui.state.ListItem
import com.quaranix.geiger.engage.android.R
import app.databinding.SearchResultBinding
import com.quaranix.messenger.android.io.persistence.data.Community
import image.loader.ContactImageLoader

class CommunityResultViewHolder(binding: SearchResultBinding, imageLoader: ContactImageLoader):
    SearchResultViewHolder(binding, imageLoader) {

    override fun bind(listItem: ListItem?) {
        // A null item or a payload that is not a Community makes the cast on the next line throw,
        // so only community results may be bound here.
        item = listItem as SearchableItem?
        val community = item?.item as Community

        bindAvatar(community.imageUrls?.avatar, community.displayNameInitials)

        binding.apply {
            meta.text = community.name
            // The member count both chooses the plural form and fills the format, so 1 picks the
            // singular string and 12 the plural string with 12 filled in.
            subtitle.text = root.resources.getQuantityString(
                    R.plurals.community_members_count,
                    community.memberCount,
                    community.memberCount
            )
        }
    }

}
