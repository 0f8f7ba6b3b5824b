package app.home.homepages

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LatestBlogWidgetItemViewBinding
import image.loader.ContactImageLoader
import app.content.actions.IntentNavigator
import feed.adapter.WidgetAppType

/**
 * ViewHolder for an article preview item.
 */
class ArticleViewHolder(
	val binding: LatestBlogWidgetItemViewBinding,
	val imageLoader: ContactImageLoader,
	val navigator: IntentNavigator,
	val showImage: Boolean,
	val showSummary: Boolean,
	val widgetAppType: WidgetAppType,
) : RecyclerView.ViewHolder(binding.root)
