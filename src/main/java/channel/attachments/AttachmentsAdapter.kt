/*
 * Paged adapter for channel attachments. swap forwards a new PagedList to submitList, and the
 * shared diff callback decides which rows change. getItemViewType picks the image type when isGif
 * reports true for the item's original mime type. onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills it.
 */
package channel.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewItemChannelFilesDocumentBinding
import app.databinding.ViewItemChannelFilesImageBinding
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.core.BaseUrlResolver
import coil.ImageLoader as CoilImageLoader
import util.isGif
import app.ui.common.ComposeCalls
import app.wiki.WikiDiffCallback

/**
 * Shows image attachments in a compose view and all other attachments as documents.
 */
class AttachmentsAdapter(
	private val imageLoader: CoilImageLoader,
	val imageUrlFormatter: BaseUrlResolver,
	val onClickPhotoGallery: ChannelAttachmentsActivity,
) : PagedListAdapter<Attachment, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	/** The channel media screen's form: the activity holds the image loader and url resolver. */
	constructor(activity: ChannelAttachmentsActivity) : this(activity.coilImageLoader, activity.baseUrlResolver, activity)

	/** Shows [list] in place of the current items. */
	fun swap(list: PagedList<Attachment>?) = submitList(list)

	/**
	 * View type ids returned by getItemViewType and checked in onCreateViewHolder.
	 */
	companion object {
		private const val IMAGE_VIEW_TYPE = 1
		private const val DOCUMENT_VIEW_TYPE = 2

		// Shared by every instance and passed to PagedListAdapter to compare old and new
		// attachments when a list is submitted.
		val DIFF_CALLBACK = WikiDiffCallback(2) as DiffUtil.ItemCallback<Attachment>
	}

	override fun getItemViewType(position: Int) =
		if (getItem(position)?.originalMimeType.isGif()) {
			IMAGE_VIEW_TYPE
		} else {
			DOCUMENT_VIEW_TYPE
		}

	/**
	 * A null item, such as an unloaded paging placeholder, binds nothing and leaves the holder as
	 * it was.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is AttachmentViewHolder ->
				getItem(position)?.let {
					holder.binding.documentsView.setAttachment(it)
				}
			is DashboardViewHolder ->
				getItem(position)?.let { attachment ->
					val source = attachment.toImageSource()
					// Each bind replaces the compose content with a composable built from the
					// attachment's image source, the holder and this adapter.
					ComposeCalls.setContent(holder.binding.composeView,
						DashboardComposable(
							0, source,
							holder,
							this,
						)
					)
				}
		}
	}

	/**
	 * Only IMAGE_VIEW_TYPE gets the compose holder; every other value gets a document holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		if (viewType == IMAGE_VIEW_TYPE) {
			val binding = ViewItemChannelFilesImageBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false,
			)
			// The image holder receives this adapter and the Coil loader given at construction.
			DashboardViewHolder(this, binding, imageLoader)
		} else {
			val binding = ViewItemChannelFilesDocumentBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false,
			)
			AttachmentViewHolder(binding)
		}
}
