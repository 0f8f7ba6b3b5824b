/*
 * Shows latest blog articles as RecyclerView rows. submitItems replaces the whole backing list and
 * forces a full rebind. onCreateViewHolder inflates a row binding, and onBindViewHolder fills each
 * row from the article at that position and wires a tap to open it through the navigator. The
 * image, summary and widget-type settings are fixed at construction and apply alike to every row.
 */
package app.home.homepages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.content.LatestBlogArticle
import app.databinding.LatestBlogWidgetItemViewBinding
import app.util.formatDate
import image.loader.ContactImageLoader
import app.content.actions.IntentNavigator
import util.setSidePadding
import feed.adapter.WidgetAppType
import java.util.Locale

/**
 * Adapter for the article preview list.
 */
class ArticleAdapter(
	private val imageLoader: ContactImageLoader,
	private val navigator: IntentNavigator,
	private val showImage: Boolean,
	private val showSummary: Boolean,
	private val widgetAppType: WidgetAppType,
	private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<ArticleViewHolder>() {

	/**
	 * Backing list read by position in getItemCount, getItemId and onBindViewHolder; only
	 * submitItems changes it.
	 */
	private val items = mutableListOf<LatestBlogArticle>()

	init {
		// Ids come from getItemId, so RecyclerView can match rows to the same article across the
		// full refresh in submitItems.
		setHasStableIds(true)
	}

	/**
	 * Locks on this adapter instance, so concurrent calls run one after another; a null list
	 * leaves the adapter empty.
	 */
	@Synchronized
	fun submitItems(newItems: List<LatestBlogArticle>?) {
		items.clear()
		newItems?.let {
			items.addAll(newItems)
		}
		// No diff is computed, so every visible row is rebound.
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = items.size

	/**
	 * The article id's hashCode widened to Long; equal ids always give equal row ids.
	 */
	override fun getItemId(position: Int): Long = items[position].articleId.hashCode().toLong()

	override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
		holder.apply {
			val article = items[position]

			val binding = holder.binding.contentBinding
			with(binding) {
				titleView.text = article.title
				// Reset on every bind because holders are recycled, so no limit set elsewhere
				// carries over to another article.
				titleView.maxLines = Integer.MAX_VALUE
				dateView.text = article.publishDate?.formatDate() ?: ""
				sourceView.text = article.senderName
				// The thumbnail shows only when images are enabled and both teaser ids are
				// present; otherwise it is hidden, so a recycled row never shows the previous
				// article's image.
				if (showImage && article.teaserImageWideFileId != null && article.teaserImageWideSenderId != null) {
					thumbnailView.isVisible = true
					imageLoader.loadWithListener(
						url = article.getTeaserImageUrl(),
						senderId = article.teaserImageWideSenderId,
						fileId = article.teaserImageWideFileId,
						lifecycleOwner = lifecycleOwner,
						listener = imageLoader.createRequestListener(article.getTeaserImageUrl())
					)
						.into(thumbnailView)
				} else {
					thumbnailView.isVisible = false
				}
				// Every widget type except the homepage gets 16 side padding; the homepage gets 0.
				if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
					blogArticleContainerLayout.setSidePadding(16, 16)
				} else {
					blogArticleContainerLayout.setSidePadding(0, 0)
				}
				// The footer avatar uses the sender name's first character uppercased in the
				// default locale; an empty sender name passes an empty string.
				imageLoader.loadPerson(null, article.senderName.take(1).uppercase(Locale.getDefault()), null, footerIconView, footerTextView)

				summaryView.maxLines = Integer.MAX_VALUE
				summaryView.isVisible = showSummary
				summaryView.text = article.teaserText
				// Replaced on each bind so the tap opens the article now bound to this row.
				root.setOnClickListener {
					navigator.openArticle(article)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
		val binding = LatestBlogWidgetItemViewBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false,
		)
		return ArticleViewHolder(
			binding, imageLoader, navigator, showImage, showSummary, widgetAppType,
		)
	}
}
