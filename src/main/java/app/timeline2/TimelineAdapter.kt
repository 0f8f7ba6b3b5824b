/*
 * Feeds a paged timeline list into a RecyclerView and, when timelinePermissions.createTimelineItem
 * is true, puts a composer row in front of it at position 0. Pages given to submitData go into an
 * AsyncPagedListDiffer. The count, id, view-type and bind methods all read items back from that
 * differ and shift positions by one while the composer row is shown. getItemViewType maps each
 * item's TimelineItemType to a view type, and onCreateViewHolder picks a layout binding and holder
 * class for that type, passing each holder the loaders and callbacks it takes. Factory and the
 * companion invoke build instances, with loaders taken from the fragment's component graph.
 */
package app.timeline2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.content.actions.FeatureManager
import app.core.BaseUrlResolver
import app.core.BindableViewHolderAdapter
import app.databinding.AdapterItemTimelineShareBlogBinding
import app.databinding.AdapterItemTimelineStoryPostBinding
import app.databinding.SharedPageCommunityItemBinding
import app.databinding.SurveyItemBinding
import app.databinding.ShareTimelinePostBinding
import app.databinding.TimelineCreateItemBinding
import app.databinding.TimelineItemBinding2
import app.databinding.TimelineSharedEventBinding
import app.databinding.TimelineSharedWikiBinding
import app.ui.state.ListItem
import app.wiki.ActionDispatcher
import app.db.migration.SharedPrefsStorage
import app.bookmark.BookmarkBase
import app.news.StringPairCallback
import app.image.ImageListener
import app.ui.state.ContactViewHolder
import app.timeline.details.TimelinePreviewAdapter
import app.attachments.LinkClickHandler
import image.loader.ContactImageLoader
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.content.Contact
import app.di.FragmentComponent
import app.widget.decor.EdgeSpacingDecoration
import app.db.migration.TimelineListItem
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import timeline.TimelineCreateType
import unnamed.SwitchLambda
import coil.ImageLoader
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import io.noties.markwon.Markwon
import shareItem.OnShareItemClickListener

/** The adapter's injected half, as TimelineFragmentFactory kind 1 names it. */
val TimelineFragment.timelineAdapterFactory get() = TimelineAdapter.Factory(this)

/**
 * Holds no item list of its own: items live in the differ field. The createTimelineItem flag is
 * read on every call, so it must not change while the list is shown unless the adapter is
 * refreshed, or positions and item types stop lining up.
 */
class TimelineAdapter(
    private val imageLoader: ContactImageLoader,
    private val coilImageLoader: ImageLoader,
    private val imageUrlFormatter: BaseUrlResolver,
    private val sharedPrefsStorage:SharedPrefsStorage,
    private val featureManager: FeatureManager,
    private val translationsRepository: TranslationsRepository,
    private val markwon: Markwon,
    private val lifecycleOwner: LifecycleOwner,
    private val user: LiveData<Contact?>,
    val onClickTimelineItem: GlobalSearchFragment,
    val onClickTimelineCreateItem: ContactListAdapter,
    private val onClickMarkAsReadHeader: TimelineItemSelectListener,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val onClickPhotoGallery: ImageListener,
    private val openImageHandler: StringPairCallback,
    private val onLikeTimelineItem: CallState,
    private val onClickOpenFilePicker: GlobalSearchQueryCoroutine,
    private val onClickOpenImagePicker: AttachmentDao,
    private val onClickTimelineItemAuthor: TimelinePostActionListener,
    private val onClickShareItem: OnShareItemClickListener,
    private val onClickSubscription: ApiClient,
    private val spacingItemDecoration: RecyclerView.ItemDecoration,
    private val timelinePermissions: TimelinePermissions,
    private val moreOptionsCallback: TimelineItemCallbacks,
    private val onClickBookmarkItem: BookmarkClickListener,
    private val onClickTranslate: CallRequest,

    ) : BindableViewHolderAdapter<ListItem, ContactViewHolder>(
    DIFF_CALLBACK,
    lifecycleOwner = lifecycleOwner,
) {

    /**
     * The injected half (loaders, formatters and markdown from the app graph, the screen's stores); the rest as
     * TimelineFragmentFactory kind 1 hands it.
     */
    class Factory(private val f: TimelineFragment) {
        /**
         * Fills the first seven constructor parameters itself: the image loaders, URL resolver,
         * translations repository and Markwon come from graph(f), and sessionStore and
         * featureManager come from the fragment. The remaining arguments go to the constructor
         * unchanged and in order, so their order here must match the constructor's.
         */
        fun create(
            owner: LifecycleOwner, user: LiveData<Contact?>, a: TimelineFragment, b: TimelineFragment, c: TimelineFragment,
            d: TimelineFragment, e: TimelineFragment, g: TimelineFragment, h: TimelineFragment, i: TimelineFragment,
            j: TimelineFragment, k: TimelineFragment, l: TimelineFragment, m: TimelineFragment,
            spacing: RecyclerView.ItemDecoration, permissions: TimelinePermissions, n: TimelineFragment,
            o: TimelineFragment, p: TimelineFragment,
        ) = TimelineAdapter(
            graph(f).contactImageLoaderProvider.get() as ContactImageLoader, graph(f).coilImageLoader.get() as ImageLoader,
            graph(f).baseUrlResolverProvider.get() as BaseUrlResolver, f.sessionStore, f.featureManager,
            graph(f).translationsRepositoryProvider.get() as TranslationsRepository, graph(f).markwon.get() as Markwon,
            owner, user, a, b, c, d, e, g, h, i, j, k, l, m, spacing, permissions, n, o, p,
        )
    }

    // AdapterListUpdateCallback sends insert, remove, move and change events straight to this
    // adapter's notify methods. Positions pass through as given, with no offset for the composer
    // row.
    val listUpdateCallback = AdapterListUpdateCallback(this)

    // Diffs each new PagedList off the main thread with the same DIFF_CALLBACK the base class
    // gets, then reports changes through TimelineListUpdateCallback rather than through
    // listUpdateCallback.
    private val differ = AsyncPagedListDiffer(
        TimelineListUpdateCallback(this),
        AsyncDifferConfig.Builder(DIFF_CALLBACK).build()
    )

    companion object {
        // One item callback instance, shared by the base adapter and the differ config, so both
        // compare items the same way.
        val DIFF_CALLBACK = BookmarkBase()

        // Throws ClassCastException if the fragment's generated component is not a
        // FragmentComponent.
        fun graph(fragment: TimelineFragment) = (fragment.generatedComponent() as FragmentComponent).appComponent

        /** The timeline screen's form (TimelineFragment's lazy): built by TimelineFragmentFactory kind 1. */
        operator fun invoke(itemAdapter: TimelineFragment) = TimelineFragmentFactory(1, itemAdapter)() as TimelineAdapter
    }

    // Replaces the base class's handling: the list goes only to the local differ, which every
    // lookup below reads. The null argument means no callback runs once the diff is committed.
    override fun submitData(list: PagedList<ListItem>) {
        differ.submitList(list, null)
    }

    // The create-item row, when shown, occupies position 0 and shifts the list items by one.
    private fun getPostItem(position: Int): TimelineListItem? {
        // Worked example: with the composer row shown, adapter position 3 reads differ index 2;
        // without it, position 3 reads index 3. Position 0 with the row shown would give index -1,
        // which is why callers handle that case first.
        val index = position - (if (timelinePermissions.createTimelineItem) 1 else 0)
        // Returns null for a paged placeholder that has not loaded yet. The cast fails if the list
        // holds a ListItem that is not a TimelineListItem.
        return differ.getItem(index) as TimelineListItem?
    }

    override fun getItemCount(): Int {
        // Example: 20 loaded or placeholder items plus the composer row give 21.
        return differ.itemCount + if (timelinePermissions.createTimelineItem) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // The composer row has no stable id.
        if (position == 0 && timelinePermissions.createTimelineItem) return RecyclerView.NO_ID
        // The id is the hash code of internalId widened to Long. A placeholder or an item with no
        // timelineItem or internalId gets 0L.
        return getPostItem(position)?.timelineItem?.internalId?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        // The composer row's view type depends only on position and the permission flag, never on
        // list data.
        if (position == 0 && timelinePermissions.createTimelineItem) return TimelineItemType.CREATE_ITEM.value
        // A post or praise that carries a share response is shown with the shared-post layout
        // instead of its own. Example: a PRAISE item whose relevantShareResponse is set gets
        // SHARED_POST.value.
        return if (getPostItem(position)?.timelineItem?.itemType == TimelineItemType.POST || getPostItem(position)?.timelineItem?.itemType == TimelineItemType.PRAISE) {
            // The !! here relies on the check above having already found a non-null item and
            // timelineItem.
            if (getPostItem(position)!!.timelineItem!!.relevantShareResponse != null) {
                TimelineItemType.SHARED_POST.value
            } else {
                // Without a share response, PRAISE and POST keep separate view types, so
                // onCreateViewHolder can set isPraise from the view type alone.
                if (getPostItem(position)!!.timelineItem!!.itemType == TimelineItemType.PRAISE) TimelineItemType.PRAISE.value else TimelineItemType.POST.value
            }
        } else {
            // Every other type uses its own value. A placeholder or missing type falls back to
            // POST.value, so unloaded rows are created with the post layout.
            getPostItem(position)?.timelineItem?.itemType?.value
                ?: TimelineItemType.POST.value
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // The composer holder is not bound to list data; it only has its options set up again.
        if (holder is TimelineComposerViewHolder) {
            holder.configureOptions()
        } else {
            // The item can be null for an unloaded placeholder, so each holder's bind must accept
            // null.
            holder.bind(getPostItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return when (viewType) {
            // The composer row gets its own layout and holder. Its click handling is attached
            // through bindClickWhenResumed with SwitchLambda rather than a per-holder lambda.
            TimelineItemType.CREATE_ITEM.value -> {
                val binding = TimelineCreateItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The lifecycle owner comes from the parent when the holder is created, not
                // when it is bound.
                binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
                TimelineComposerViewHolder(
                    binding,
                    imageLoader,
                    user,
                    onClickOpenFilePicker,
                    onClickTimelineCreateItem,
                    onClickOpenImagePicker,translationsRepository,featureManager
                ).apply { bindClickWhenResumed(SwitchLambda(this@TimelineAdapter, 15)) }
            }

            // POST and PRAISE share one layout and holder class; the isPraise flag below is all
            // that tells them apart.
            TimelineItemType.POST.value, TimelineItemType.PRAISE.value -> {
                val binding = TimelineItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Taken from the parent view tree so the binding's LiveData-backed expressions
                // follow the hosting screen's lifecycle.
                binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
                // Each post row holds its own nested list for previews, with a fresh
                // TimelinePreviewAdapter per holder.
                binding.actions.recyclerView.apply {
                    // The nested list uses a non-scrolling manager, so the outer timeline does all
                    // the scrolling.
                    layoutManager = NonScrollingLinearLayoutManager(binding.root.context)
                    addItemDecoration(spacingItemDecoration)
                    adapter = TimelinePreviewAdapter(imageLoader, linkMessageClickedHandler)
                }
                // Example: a viewType of PRAISE.value makes this true; POST.value makes it false.
                val isPraise = viewType == TimelineItemType.PRAISE.value
                TimelineItemViewHolder2(
                    binding,
                    imageLoader,
                    featureManager,
                    sharedPrefsStorage,
                    onClickMarkAsReadHeader,
                    linkMessageClickedHandler,
                    onClickPhotoGallery,
                    onClickTimelineItemAuthor,
                    markwon,
                    onLikeTimelineItem,
                    onClickSubscription,
                    moreOptionsCallback,
                    timelinePermissions,
                    translationsRepository, onClickBookmarkItem, onClickTranslate, onClickShareItem,imageUrlFormatter,coilImageLoader,onClickTimelineItem, isPraise
                ).apply { bindClickWhenResumed(this) { TimelineActionInvoker(this, this@TimelineAdapter, 0).invoke() } }
            }

            // Survey rows get no bindClickWhenResumed wiring here, unlike the post, shared, wiki,
            // page, community and story branches.
            TimelineItemType.INSIGHTS_SURVEY.value -> {
                val binding =
                    SurveyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Mixes positional and named arguments, so the order of the positional ones must
                // match the holder's parameter order.
                TimelineMarkAsReadViewHolder(
                    binding,
                    imageLoader,
                    onClickMarkAsReadHeader,
                    linkMessageClickedHandler,
                    onClickTimelineItemAuthor,
                    onClickShareItem,
                    onLikeTimelineItem = onLikeTimelineItem,
                    onClickSubscription = onClickSubscription,
                    moreOptionsCallback = moreOptionsCallback,
                    timelinePermissions = timelinePermissions,
                    translationsRepository = translationsRepository, onClickBookmarkItem = onClickBookmarkItem,sharedPrefsStorage=sharedPrefsStorage, featureManager
                )
            }

            // Shared posts nest the same preview list setup as plain posts, but under bodyLayout,
            // and build the manager from the parent's context.
            TimelineItemType.SHARED_POST.value -> {
                val binding = ShareTimelinePostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.bodyLayout.actions.recyclerView.apply {
                    layoutManager = NonScrollingLinearLayoutManager(parent.context)
                    addItemDecoration(spacingItemDecoration)
                    adapter = TimelinePreviewAdapter(imageLoader, linkMessageClickedHandler)
                }
                // No lifecycle owner is set on this binding here, unlike the POST and PRAISE
                // branch.
                TimelineDetailsViewHolder(
                    binding,
                    imageLoader,
                    featureManager,
                    sharedPrefsStorage,
                    onClickMarkAsReadHeader,
                    linkMessageClickedHandler,
                    onClickPhotoGallery,
                    onClickTimelineItemAuthor,
                    onClickShareItem,
                    onClickSubscription = onClickSubscription,
                    markwon,
                    onLikeTimelineItem,
                    moreOptionsCallback,
                    timelinePermissions,
                    onClickBookmarkItem, translationsRepository, onClickTranslate,imageUrlFormatter,coilImageLoader,onClickTimelineItem
                ).apply { bindClickWhenResumed(this) { ActionDispatcher(17, this, this@TimelineAdapter).invoke() } }
            }

            // Wiki shares use their own layout with no nested preview list.
            TimelineItemType.WIKI.value -> {
                val binding = TimelineSharedWikiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AppTimelineHolder(
                    binding,
                    imageLoader,
                    featureManager,
                    sharedPrefsStorage,
                    onClickMarkAsReadHeader,
                    linkMessageClickedHandler,
                    onClickTimelineItemAuthor,
                    onClickShareItem,
                    onClickTimelineItem,
                    onClickSubscription = onClickSubscription,
                    markwon,
                    onLikeTimelineItem,
                    moreOptionsCallback,
                    timelinePermissions,
                    onClickBookmarkItem
                ).apply { bindClickWhenResumed(this) { ActionDispatcher(18, this, this@TimelineAdapter).invoke() } }
            }

            // Event rows get neither a lifecycle owner nor click wiring in this branch.
            TimelineItemType.EVENT.value -> {
                val binding = TimelineSharedEventBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                TimelinePostViewHolder(binding,imageLoader,featureManager,sharedPrefsStorage,onClickMarkAsReadHeader,linkMessageClickedHandler,markwon,onLikeTimelineItem,onClickTimelineItem,onClickTimelineItemAuthor,onClickShareItem,onClickSubscription,moreOptionsCallback,timelinePermissions,onClickBookmarkItem)
            }
            // PAGE and COMMUNITY share one layout and holder class.
            TimelineItemType.PAGE.value,TimelineItemType.COMMUNITY.value -> {
            val binding = SharedPageCommunityItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                TimelinePostViewHolder2(binding,imageLoader,featureManager,sharedPrefsStorage,onClickMarkAsReadHeader,linkMessageClickedHandler,onClickTimelineItemAuthor,onClickShareItem,markwon,onLikeTimelineItem,onClickTimelineItem,onClickSubscription,moreOptionsCallback,timelinePermissions,onClickBookmarkItem)
                    .apply { bindClickWhenResumed(this) { ActionDispatcher(19, this, this@TimelineAdapter).invoke() } }
            }
            // Blog rows are the only branch that passes the adapter's lifecycleOwner to its
            // holder.
            TimelineItemType.BLOG.value -> {
                val binding = AdapterItemTimelineShareBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleTimelineHolder(binding,
                    imageLoader,
                    featureManager,
                    sharedPrefsStorage,
                    onClickMarkAsReadHeader,
                    linkMessageClickedHandler,
                    onClickTimelineItemAuthor,
                    onClickShareItem,
                    onClickSubscription,
                    markwon,
                    onLikeTimelineItem,
                    moreOptionsCallback,
                    timelinePermissions,
                    onClickBookmarkItem,lifecycleOwner) .apply {
                    // Handles row clicks with a plain listener instead of bindClickWhenResumed. It
                    // does nothing while the holder's item is null.
                    rowView.setOnClickListener {
                        item?.let { onClickTimelineItem.onItemClicked(it) }
                    }
                }
            }

            // Story posts are the only holders given openImageHandler.
            TimelineItemType.STORY_POST.value -> {
                val binding = AdapterItemTimelineStoryPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
               TimelineStoryViewHolder(binding,openImageHandler,moreOptionsCallback,onClickTimelineItemAuthor,onClickTimelineItem,onClickTranslate,onClickShareItem,onLikeTimelineItem,onClickSubscription,timelinePermissions,sharedPrefsStorage,linkMessageClickedHandler, imageUrlFormatter,imageLoader,coilImageLoader,onClickBookmarkItem, translationsRepository, onClickPhotoGallery,featureManager) .apply { bindClickWhenResumed(this) { ActionDispatcher(20, this, this@TimelineAdapter).invoke() } }
            }

            else -> {
                // The fallback reuses the post layout with isPraise set to false. It does not set
                // the lifecycle owner or the nested details list, unlike the POST branch.
                val binding = TimelineItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Reached for any view type not matched above, so item types added later still get
                // a holder instead of failing here.
                TimelineItemViewHolder2(
                    binding,
                    imageLoader,
                    featureManager,
                    sharedPrefsStorage,
                    onClickMarkAsReadHeader,
                    linkMessageClickedHandler,
                    onClickPhotoGallery,
                    onClickTimelineItemAuthor,
                    markwon,
                    onLikeTimelineItem,
                    onClickSubscription,
                    moreOptionsCallback,
                    timelinePermissions,
                    translationsRepository, onClickBookmarkItem,onClickTranslate,onClickShareItem, imageUrlFormatter,coilImageLoader,onClickTimelineItem, false)
                    .apply { bindClickWhenResumed(this) { TimelineActionInvoker(this, this@TimelineAdapter, 1).invoke() } }
            }
        }
    }

    // Rows built as a ComposeView drop their composition when recycled, so it does not outlive the
    // row's current item. Other rows are not changed here.
    override fun onViewRecycled(holder: ContactViewHolder) {
        val rowView = holder.rowView
        if (rowView is ComposeView) {
            rowView.disposeComposition()
        }
    }

}
