/*
 * Binds a NewsItem into a news list row: the author name, teaser text, formatted publish date, an
 * optional wide teaser image, and an avatar or the sender's initial. bind stores the item in the
 * public item field. It then reads every value from the item's news, or from an empty News when
 * the item or its news is null, so a reused row's views are overwritten rather than left over from
 * an earlier item. Images load through the ContactImageLoader, tied to the given LifecycleOwner.
 */
package app.news

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.content.News
import app.db.migration.NewsItem
import app.ui.ext.withClickablePart
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.util.dp
import app.util.formatTimestamp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quaranix.geiger.engage.android.R
import app.databinding.NewsItemBinding
import image.loader.ContactImageLoader

class BlogPostViewHolder(
    private val binding: NewsItemBinding,
    private val imageLoader: ContactImageLoader,
    userId: String,
    private val lifecycleOwner: LifecycleOwner,
) : ContactViewHolder(binding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Holds the item from the last bind call, or null when bind got a null list item.
     */
    var item: NewsItem? = null

    override fun bind(listItem: ListItem?) {
        val newsItem = listItem as NewsItem?
        item = newsItem
        val lifecycleOwner = lifecycleOwner
        val news = newsItem?.news
        // Items without content are rendered with an empty placeholder news entry
        val shownNews = news ?: News.createEmpty()
        val contentBinding = binding.contentBinding
        val sender1 = shownNews.originalAuthor
        val sender2 = shownNews.author
        val senderName = shownNews.senderName
        // Uses the author's display name, and falls back to the sender name when the author or its
        // display name is null.
        contentBinding.titleView.text = sender2?.displayName ?: senderName
        val view = itemView
        if (sender1 != null) {
            val publishedByText = view.context.getString(
                R.string.shared_published_by_format,
                if (news != null && !news.publishAsAuthor) news.senderName else sender1.displayName
            )
            SpannableString(publishedByText).withClickablePart(
                (if (news != null && !news.publishAsAuthor) news.senderName else sender1.displayName).toString()
            ) { _ -> }
        }
        contentBinding.summaryView.text = shownNews.teaserText
        contentBinding.dateView.text = shownNews.titleTranslation
        val publishDateLong = shownNews.publishDate
        // A missing publish date gives an empty footer, so a previous row's date does not remain.
        val publishDate = if (publishDateLong == null) {
            null
        } else {
            formatTimestamp(publishDateLong)
        }

        val bindableDate = publishDate ?: ""
        contentBinding.footerTextView.text = bindableDate

        val teaserImageWideUrl = shownNews.teaserImageWideUrl
        val thumbnailView = contentBinding.thumbnailView

        if (teaserImageWideUrl != null) {
            val fileId = shownNews.teaserImageWideFileId.toString()
            val senderId = shownNews.teaserImageWideSenderId.toString()

            // The inner request is built with null as its last argument and passed as the last
            // argument of the outer request, which is then loaded into the thumbnail.
            imageLoader.loadImage(
                teaserImageWideUrl,
                fileId,
                senderId,
                lifecycleOwner,
                imageLoader.loadImage(
                    teaserImageWideUrl,
                    fileId,
                    senderId,
                    lifecycleOwner,
                    null
                )
            ).into(thumbnailView)

            thumbnailView.visibility = View.VISIBLE
        } else {
            // GONE also frees the thumbnail's layout space when there is no wide image.
            thumbnailView.visibility = View.GONE
        }

        val imageView = binding.contentBinding.pageAvatarImage
        val textView = binding.contentBinding.pageAvatarReplacementInitial
        val url = shownNews.author?.imageUrls?.avatar
        // take(1) yields the first character, or an empty string for an empty name; a null name
        // stays null.
        val initial = senderName?.take(1)
        // A null or blank URL shows the initial instead. The image is made INVISIBLE, not GONE, so
        // it keeps its layout space.
        if (url.isNullOrBlank()) {
            imageView.visibility = View.INVISIBLE
            textView.visibility = View.VISIBLE
            textView.text = initial
        } else {
            textView.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
            // Center-crops the avatar with 5 dp rounded corners, showing the placeholder while
            // loading and the error drawable on failure.
            imageLoader.loadAvatar(url)
                .transform(
                    CenterCrop(),
                    RoundedCorners(itemView.context.dp(5))
                )
                .placeholder(R.drawable.ic_image_place_holder)
                .error(R.drawable.ic_error_outline)
                .into(imageView)
        }
    }
}
