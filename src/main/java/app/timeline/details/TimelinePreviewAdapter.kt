/*
 * Feeds a RecyclerView with a mixed list of link previews, video previews and attachments. Each
 * item's class picks a view type, and that type decides which holder is created and how it is
 * bound. The whole list is replaced through update. An item of any other class throws
 * IllegalArgumentException as soon as its view type is asked for.
 */
package app.timeline.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments.LinkClickHandler
import app.databinding.AttachmentPreviewBinding2
import app.databinding.LinkPreviewItemBinding
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import createitem.LinkPreviewCallback
import createitem.NoLinkPreviewCallback
import image.loader.ContactImageLoader

class TimelinePreviewAdapter(
    imageLoader: ContactImageLoader,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val linkPreviewRemovedCallback: LinkPreviewCallback,
    private val removable: Boolean
) : RecyclerView.Adapter<TimelineViewHolder>() {

    /**
     * Uses NoLinkPreviewCallback as the removal callback and marks previews as not removable.
     */
    constructor(imageLoader: ContactImageLoader, linkMessageClickedHandler: LinkClickHandler) : this(imageLoader, linkMessageClickedHandler, NoLinkPreviewCallback, false)

    /**
     * Elements must be LinkPreviewResponse, VideoPreviewResponse or Attachment; anything else
     * fails in getItemViewType.
     */
    var items: List<Any> = ArrayList()

    /** Shows [items] in place of the ones shown (the create screen's link preview). */
    fun update(items: List<Any>) {
        this.items = items
        // Rebinds every row, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * These codes must match onCreateViewHolder: 10 is a link, 9 a video, 11 an attachment. For
     * example, an Attachment at position 0 yields 11 and gets an AttachmentPreviewViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is LinkPreviewResponse -> 10
            item is VideoPreviewResponse -> 9
            item is Attachment -> 11
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val t = holder
        val item = items[position]
        // Dispatches on the holder class and then casts the item, which holds because the holder
        // was created from this item's view type.
        when(t) {
            is LinkPreviewViewHolder -> {
                t.apply {
                    val linkPreview = item as LinkPreviewResponse
                    linkPreviewView.setLinkPreview(linkPreview,
                        linkMessageClickedHandler,
                        linkPreviewView.imageLoader,
                        linkPreviewRemovedCallback,
                        removable)
                }
            }

            is VideoPreviewViewHolder -> {
                t.apply {
                    val videoPreview = item as VideoPreviewResponse
                    videoPreviewView.setVideoPreview(videoPreview,
                            linkMessageClickedHandler)
                }
            }

            is AttachmentPreviewViewHolder -> t.attachmentDocs.setAttachment(item as Attachment)

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder = when(viewType) {
        10 ->
            LinkPreviewViewHolder(this, LinkPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Video previews reuse the link preview item layout and differ only in holder type.
        9 ->
            VideoPreviewViewHolder(this, LinkPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        11 ->
            AttachmentPreviewViewHolder(AttachmentPreviewBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw IllegalArgumentException("Invalid view type")
    }
}
