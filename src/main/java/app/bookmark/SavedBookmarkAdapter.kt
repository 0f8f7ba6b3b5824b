/*
 * A RecyclerView adapter for saved bookmarks that builds a TimelineItemViewHolder for each row
 * from the saved-bookmark item layout. Each holder receives every loader, handler and decoration
 * the adapter was given. The secondary constructor wires everything from SavedBookmarkActivity:
 * the activity fills the lifecycle owner and all five callback parameters, while the loaders come
 * from its factory's component. Both ImageLoader parameters are fetched from the same
 * coilImageLoader provider. The BookmarkBase companion object is passed to the base adapter as its
 * first argument.
 */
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
import app.core.JsonMapParser
import app.widget.decor.GridSpacingDecoration
import bookmarks.BookmarkItemListener
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity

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
    private val bookmarkListener: BookmarkItemListener

) : BindableViewHolderAdapter<ListItem, RecyclerView.ViewHolder>(SavedBookmarkAdapter, lifecycleOwner) {

    /**
     * The bookmarks screen's form: the screen is every listener and the lifecycle; the loaders come from the
     * app graph its injected factory holds; the previews' spacing is the timeline's (SwitchLambda kind 4's form).
     */
    constructor(activity: SavedBookmarkActivity) : this(
        activity.factory.scope.component.translationsRepositoryProvider.get() as TranslationsRepository,
        activity.factory.scope.component.markwon.get() as Markwon,
        activity.factory.scope.component.coilImageLoader.get() as ImageLoader,
        activity.factory.scope.component.contactImageLoaderProvider.get() as ContactImageLoader,
        activity.factory.scope.component.coilImageLoader.get() as ImageLoader,
        activity.factory.scope.component.baseUrlResolverProvider.get() as BaseUrlResolver,
        activity.featureManager, activity, activity, activity, activity, activity,
        GridSpacingDecoration(JsonMapParser.gridSpan(4), 0, true), activity,
    )
    /**
     * Hashes the bookmark id into a Long. A null item, bookmark or id yields the hashCode of null,
     * which Kotlin defines as 0, so the item id is 0L.
     */
    override fun getItemId(position: Int): Long {
        return (getItem(position) as BookmarkUIListItem?)?.bookmarkItem?.idBookmark.hashCode()
            .toLong()
    }

    /**
     * The view type is the bookmark's created value passed through toInt(), or 0 when the item or
     * value is null.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as BookmarkUIListItem?)?.bookmarkItem?.created?.toInt() ?: 0
    }

    /**
     * Holders are cast to ContactViewHolder, so the holders created below must be of that type for
     * binding to succeed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContactViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false for attachToParent leaves adding the row to the RecyclerView itself.
        val binding = SavedBookmarkItemBinding.inflate(layoutInflater, parent, false)
        // viewType is ignored, so every row gets the same holder type, built from the adapter's
        // shared collaborators.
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

    companion object : BookmarkBase()
}
