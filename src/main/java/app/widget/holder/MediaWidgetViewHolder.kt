/*
 * Binds a media-album widget row: it fills the album title, location and description, then splits
 * the widget's files by content type. Non-image files become Attachment rows in a nested list, and
 * images flagged as previews become ImageSource items for a Compose grid. When images exist but
 * none is a preview, a fallback preview container opens the media viewer instead. The holder is
 * also its own LinkClickHandler: it passes itself into DashboardComposable, and links from there
 * go through openUrl to the DeepLinkRouter.
 */
package app.widget.holder

import com.quaranix.messenger.android.io.persistence.data.MediaWidgetSettings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.attachment.AttachmentTypeResolver
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.core.BaseUrlResolver
import app.databinding.WidgetMediaItemBinding
import app.timeline.details.TimelinePreviewAdapter
import app.ui.model.WidgetEntry
import app.views.setTextOrHide
import app.views.setVisible
import app.ui.common.ComposeCalls
import channel.attachments.DashboardComposable
import coil.ImageLoader
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import feed.adapter.BindingViewHolder
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon

class MediaWidgetViewHolder(
    binding: WidgetMediaItemBinding,
    markwon: Markwon,
    private val urlNavigator: DeepLinkRouter,
    private val imageLoader: ContactImageLoader,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val spacingItemDecoration: RecyclerView.ItemDecoration,
    val navigator: IntentNavigator,
    private val translationsRepository: TranslationsRepository,
    val coilImageLoader: ImageLoader,
    val imageUrlFormatter: BaseUrlResolver,
) : BindingViewHolder(binding), LinkClickHandler {

    override fun bind(widget: WidgetEntry, position: Int) {
        // The cast throws if the entry carries other settings, so this holder must only be given
        // media widget entries.
        val settings = widget.settings as MediaWidgetSettings
        (binding as WidgetMediaItemBinding).run {
            title.text = settings.album.title
            location.text = settings.album.location
            description.text = settings.album.description
            title.setTextOrHide(settings.album.title)
            location.setTextOrHide(settings.album.location)
            // The icon is driven by the location value as well, so it appears and disappears
            // together with the location line.
            locationIcon.setTextOrHide(settings.album.location)
            description.setTextOrHide(settings.album.description)

            mediaList.apply {
                layoutManager = NonScrollingLinearLayoutManager(root.context)
                // Removing before adding keeps the same decoration from stacking up each time a
                // recycled holder is bound again.
                removeItemDecoration(spacingItemDecoration)
                addItemDecoration(spacingItemDecoration)
                // A new adapter is created on every bind; its items are filled further down, only
                // when there are non-image attachments.
                adapter = TimelinePreviewAdapter(imageLoader, linkMessageClickedHandler)
            }
            // The prefix match is case-sensitive: "image/png" lands in imageFiles, while
            // "application/pdf" and "IMAGE/PNG" both land in attachmentFiles.
            val imageFiles = settings.media.filter { it.contentType.startsWith("image/") }
            val attachmentFiles = settings.media.filter { it.contentType.startsWith("image/").not() }

            val attachments =  mutableListOf<Attachment>().apply {
                addAll(attachmentFiles.map {
                    // The response id fills id, serverId and fileId alike, and length and modified
                    // are zero. contentType is derived from the file name's extension, while
                    // originalMimeType keeps the server's type.
                    Attachment(
                        id = it.id,
                        serverId = it.id,
                        channelId = it.senderId,
                        name = it.name,
                        originalMimeType = it.contentType,
                        contentType = AttachmentTypeResolver.fromExtension(it.name),
                        length = 0,
                        modified = 0,
                        downloadUrl = getAttachmentDocumentPath(it),
                        localUri = null,
                        fileId = it.id,
                        storage = AttachmentStorage.LOCAL_FILE_LIBRARY

                    )
                })
            }

            // Only images flagged as previews are rendered inline; unflagged images are still
            // counted in the title and opened by the preview container.
            val imageSources = imageFiles.filter { it.preview }.map(::toImageSource)

            if (imageSources.isNotEmpty()) {
                composeView.apply {
                    // The grid gets the preview sources for display and the full image list, with
                    // this holder as the handler for link clicks.
                    ComposeCalls.setContent(this,
                        DashboardComposable(
                            4, imageSources,
                            this@MediaWidgetViewHolder,
                            imageFiles
                        )
                    )
                    visibility = View.VISIBLE
                }
            } else {
                composeView.visibility = View.GONE
            }

            // The list is hidden when every file is an image, so an empty list takes no space.
            if (attachments.isNotEmpty()) {
                mediaList.visibility = View.VISIBLE
                (mediaList.adapter as TimelinePreviewAdapter).run {
                    this.items = attachments
                    // A full refresh is used because the adapter and its item list were both just
                    // replaced.
                    notifyDataSetChanged()
                }
            } else {
                mediaList.visibility = View.GONE
            }

            // The preview container is only shown for images that have no preview source
            previewImages.setVisible(imageFiles.isNotEmpty() && imageSources.isEmpty())
            // The count covers every image, previews included; an album with 3 images passes "3"
            // into the title string.
            liveData = translationsRepository.observeTranslation(R.string.widget_media_view_items_title, imageFiles.size.toString())

            previewImages.setOnClickListener {
                // The viewer always starts at index 0 and receives all images, not only the
                // preview ones.
                navigator.openMedia(0, imageFiles.map(::toImageSource))
            }
        }
    }

    /**
     * Called through the LinkClickHandler interface that this holder hands to DashboardComposable.
     */
    override fun openUrl(url: String) {
        urlNavigator.openDeepLink(url)
    }

    companion object {
        /**
         * Builds a path relative to the server, with no host: a senderId of 7 and an id of 42 give
         * "/web/senders/7/documents/42".
         */
        fun getAttachmentDocumentPath(
            attachment: WidgetMediaFileResponse
        ): String {
            return "/web/senders/${attachment.senderId}/documents/${attachment.id}"
        }

        fun toImageSource(
            attachment: WidgetMediaFileResponse
        ): ImageSource {
            // Both leading positional arguments are zero, and the URL is the same document path
            // used for attachments.
            return ImageSource(
                0,
                0,
                originalMimeType = attachment.contentType,
                url = getAttachmentDocumentPath(attachment)
            )
        }
    }
}
