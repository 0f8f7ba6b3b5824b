package app.bookmark

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.attachments.LinkClickHandler
import coil.ImageLoader
import app.content.BookmarkUIListItem
import app.content.actions.FeatureManager
import app.core.BaseUrlResolver
import app.core.BindableViewHolderAdapter
import app.image.ImageListener
import app.news.StringPairCallback
import app.timeline2.TimelinePostActionListener
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.databinding.SavedBookmarkItemBinding
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon

class SavedBookmarkAdapter(
    private val translationsRepository: TranslationsRepository,
    private val markwon: Markwon,
    private val imageLoader: ImageLoader,
    private val imgLoader: ContactImageLoader,
    private val coilImageLoader: ImageLoader,
    private val imageUrlFormatter: BaseUrlResolver,
    private val featureManager: FeatureManager,
    private val lifecycleOwner: LifecycleOwner,
    private val openImageHandler: StringPairCallback,
    private val onClickPhotoGallery: ImageListener,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val onClickTimelineItemAuthor: TimelinePostActionListener,
    private val spacingItemDecoration: RecyclerView.ItemDecoration,
    private val bookmarkListener: BookmarkClickListener

) : BindableViewHolderAdapter<ListItem, RecyclerView.ViewHolder>(SavedBookmarkAdapter, lifecycleOwner) {
    override fun getItemId(position: Int): Long {
        // A null item, bookmark or id hashes to 0, so such rows share one id; distinct ids also
        // collide when their hash codes match.
        return (getItem(position) as BookmarkUIListItem?)?.bookmarkItem?.idBookmark.hashCode()
            .toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from createdAt truncated to Int, and 0 when absent;
        // onCreateViewHolder ignores it, so every type gets the same layout.
        return (getItem(position) as BookmarkUIListItem?)?.bookmarkItem?.created?.toInt() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContactViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = SavedBookmarkItemBinding.inflate(layoutInflater, parent, false)
        // Each new holder gets the same shared listeners, loaders and decoration; nothing here is
        // created per row.
        return TimelineItemViewHolder(
            binding,
            bookmarkListener,
            openImageHandler,
            onClickPhotoGallery,
            linkMessageClickedHandler,
            onClickTimelineItemAuthor,
            imageLoader,
            imgLoader,
            markwon,
            spacingItemDecoration,
            translationsRepository,
            coilImageLoader,
            imageUrlFormatter,
            lifecycleOwner,
            featureManager
        )
    }

    /**
     * The companion object is passed to the base constructor as its BookmarkBase argument.
     */
    companion object : BookmarkBase()
}
