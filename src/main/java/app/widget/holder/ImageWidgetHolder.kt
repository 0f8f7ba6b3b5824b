/*
 * Binds an image widget into a card whose height is derived from the screen width and the
 * configured image proportions. It loads the image through ContactImageLoader from a sender and
 * document id. It sets horizontal margins by WidgetAppType and wires a tap to a deep link when a
 * URL is configured. A long press always opens the full document URL through the IntentNavigator.
 */
package app.widget.holder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.databinding.HomepageImageWidgetBinding
import app.views.ViewUtils.dpToPx
import app.sync.CapabilityCache
import app.ui.model.WidgetEntry
import com.quaranix.messenger.android.io.persistence.data.ImageWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType
import image.loader.ContactImageLoader

internal class ImageWidgetHolder(
        binding: HomepageImageWidgetBinding,
        private val imageLoader: ContactImageLoader,
        private val urlNavigator: DeepLinkRouter,
        private val navigator: IntentNavigator,
        private val widgetAppType: WidgetAppType,
        previewManager: CapabilityCache,
        private val lifecycleOwner: LifecycleOwner
): BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as HomepageImageWidgetBinding
        val settings = widget.settings as ImageWidgetSettings

        binding.apply {
            val displayMetrics = root.context.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels

            // With both dimensions present, the card height scales the screen width by
            // height/width. For example, height 400 and width 200 give a ratio of 2, so 1080
            // pixels of screen width become 2160.
            if(settings.height != null && settings.width != null) {
                val ratio = settings.height!!/settings.width!!
                // A zero or negative dimension collapses the card to height 0 instead of using the
                // ratio.
                if (settings.height!! > 0 && settings.width!! > 0) {
                    root.layoutParams.height = (widthPixels * ratio).toInt()
                } else {
                    root.layoutParams.height = 0
                }
            } else {
                // Without dimensions, the card is a third of the screen width, e.g. 1080 pixels
                // give 360.
                root.layoutParams.height = (widthPixels * 0.33333334f).toInt()
            }

            // documentUrl feeds the long-press action and imageUrl the image load; both request
            // the XL type of the same document.
            val documentUrl = "/web/senders/" + settings.imageSenderId + "/documents/" + settings.imageId + "?type=XL"
            val imageUrl = "/web/senders/" + settings.imageSenderId + "/documents/" + settings.imageId + "?type=XL"

            // No load request is made when there is no sender id.
            if (settings.imageSenderId != null) {
                // The outer request receives a second loadWithListener request as its last
                // argument; the result is fitted centered into badgeImage.
                imageLoader.loadWithListener(
                        imageUrl,
                        settings.imageSenderId,
                        settings.imageId,
                        this@ImageWidgetHolder.lifecycleOwner,
                        imageLoader.loadWithListener(
                                imageUrl,
                                settings.imageSenderId,
                                settings.imageId,
                                this@ImageWidgetHolder.lifecycleOwner,
                                null))
                        .fitCenter()
                        .into(badgeImage)
            }

            // Outside the homepage the card gets 16dp on both sides; on the homepage it runs edge
            // to edge.
            if(widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                cardView.setHorizontalMargins(dpToPx(16), dpToPx(16))
            } else {
                cardView.setHorizontalMargins(0, 0)
            }

            // Only a non-blank URL shows imageView and makes a tap open the deep link. Otherwise
            // the listener is cleared so a recycled card does not keep an old target.
            if (settings.url != null && !settings.url?.isBlank()!!) {
                imageView.setVisibility(View.VISIBLE)
                cardView.setOnClickListener { urlNavigator.openDeepLink(settings.url) }
            } else {
                imageView.setVisibility(View.GONE)
                cardView.setOnClickListener(null)
            }

            // Returning true consumes the long press, so the tap handler does not fire as well.
            cardView.setOnLongClickListener {
                navigator.showImageUrl(documentUrl, null)
                true
            }
        }
    }
}
