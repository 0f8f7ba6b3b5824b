/*
 * Binds a video widget card. The title and description each fill a text view that is hidden when
 * they are blank. Tapping the thumbnail opens the settings URL in the browser. When the payload
 * carries a thumbnail URL, the thumbnail height is derived from the screen width and the image is
 * loaded into it.
 */
package app.widget.holder

import android.view.View
import app.content.actions.IntentNavigator
import app.databinding.AdapterItemHomepageWidgetVideoBinding
import app.ui.model.VideoWidgetUiModel
import app.ui.model.WidgetEntry
import app.util.dp
import com.quaranix.messenger.android.io.persistence.data.VideoWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType
import image.loader.ContactImageLoader

internal class VideoWidgetViewHolder(
    binding: AdapterItemHomepageWidgetVideoBinding,
    private val navigator: IntentNavigator,
    private val imageLoader: ContactImageLoader,
    coroutineCtx: kotlin.coroutines.CoroutineContext,
    private val widgetAppType: WidgetAppType
) : BindingViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(widget: WidgetEntry, position: Int) {
        val widgetSettings = widget.settings as VideoWidgetSettings

        val binding = binding as AdapterItemHomepageWidgetVideoBinding

        // The title goes into durationText and the description into videoTitle. Each view is GONE
        // when its value is null or blank, so a recycled card never shows stale text.
        if (!widgetSettings.title.isNullOrBlank()) {
            binding.durationText.visibility = View.VISIBLE
            binding.durationText.text = widgetSettings.title
        } else binding.durationText.visibility = View.GONE

        if (!widgetSettings.description.isNullOrBlank()) {
            binding.videoTitle.visibility = View.VISIBLE
            binding.videoTitle.text = widgetSettings.description
        } else binding.videoTitle.visibility = View.GONE

        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE)
            // Non-homepage cards get 16 dp side margins converted to pixels, while homepage cards
            // get none.
            binding.videoCard.setHorizontalMargins(16.dp, 16.dp)
        else binding.videoCard.setHorizontalMargins(0, 0)

        binding.thumbnail.setOnClickListener {
            // A null URL makes the thumbnail tap do nothing.
            widgetSettings.url?.let { link ->
                navigator.openInBrowser(link)
            }
        }

        // A payload that is not a VideoWidgetUiModel, or a blank thumbnail URL, skips both the
        // resize and the image load.
        val video = widget.payload as? VideoWidgetUiModel
        val thumbnailUrl = video?.thumbnailUrl
        if (!thumbnailUrl.isNullOrBlank()) {
            binding.thumbnail.apply {
                val scaleDips = 32
                val ratio = 0.5625f
                // Screen width in dp
                val displayMetrics = binding.root.context.resources.displayMetrics
                // For example, 1080 px at density 3.0 gives 360 dp of screen width.
                val width: Float = displayMetrics.widthPixels / displayMetrics.density
                // The 32 dp inset is subtracted before scaling by 9/16. For example, (360 − 32) ×
                // 0.5625 = 184.5, which truncates to 184 dp.
                val heightInWidthScale = ((width - scaleDips) * ratio).toInt()
                // The dp height is converted back to pixels, so 184 dp becomes 552 px at density
                // 3.0.
                this.layoutParams.height = heightInWidthScale.dp
            }

            // If resolveBaseUrl returns null, an empty string is passed to loadPlaceholder.
            imageLoader.loadPlaceholder(imageLoader.imageUrlFormatter.resolveBaseUrl(thumbnailUrl).orEmpty())
                .into(binding.thumbnail)
        }
    }
}
