/*
 * Turns a list of WidgetEntry values into RecyclerView rows, with one data-binding layout and one
 * holder class per WidgetType. Each entry's type ordinal is its view type, so onCreateViewHolder
 * maps that number back to a WidgetType, inflates the matching layout and builds a holder with
 * only the collaborators that holder takes. onBindViewHolder then hands the entry and its position
 * to the holder's bind. The private items list is the one piece of state the callbacks share:
 * setItems and replaceItem change it and notify RecyclerView, and onViewRecycled forwards to each
 * holder's recycle hook.
 */
package feed.adapter

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.sync.CapabilityCache
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.squareup.moshi.Moshi
import app.content.WidgetType
import app.databinding.AdapterItemHomepageWidgetButtonBinding
import app.databinding.AdapterItemHomepageWidgetLatestBlogBinding
import app.databinding.AdapterItemHomepageWidgetVideoBinding
import app.databinding.AdapterItemWidgetLatestWikisBinding
import app.databinding.AdapterItemWidgetWikiArticleBinding
import app.databinding.BlogArticleItemBinding
import app.databinding.BookmarkingItemBinding
import app.databinding.DownloadsWidgetItemBinding
import app.databinding.HomepageImageWidgetBinding
import app.databinding.HomepageWidgetCalloutBinding
import app.databinding.HomepageWidgetDividerBinding
import app.databinding.HomepageWidgetHeadlineItemBinding
import app.databinding.HomepageWidgetTeaserBinding
import app.databinding.HomepageWidgetTextBinding
import app.databinding.LatestFilesWidgetBinding
import app.databinding.RecommendedBlogArticleBinding
import app.databinding.UserProfileWidgetBinding
import app.databinding.WidgetMediaItemBinding
import app.databinding.WidgetPluginItemBinding
import app.databinding.WidgetPollItemBinding
import app.databinding.WidgetRteBinding
import app.databinding.WidgetSingleFileBinding
import app.widget.decor.GridSpacingDecoration
import app.filechooser.FileChooserChromeClient
import app.content.ui.BaseInjectFragment as HostFragment
import app.widget.holder.BookmarksWidgetHolder
import app.widget.holder.ButtonWidgetViewHolder
import app.widget.holder.CalloutWidgetViewHolder
import app.widget.holder.CodeWidgetViewHolder
import app.widget.holder.DividerWidgetViewHolder
import app.widget.holder.DownloadsWidgetViewHolder
import app.widget.holder.HeadlineWidgetViewHolder
import app.widget.holder.IFrameWidgetHolder
import app.widget.holder.ImageWidgetHolder
import app.widget.holder.LatestBlogArticleWidgetHolder
import app.widget.holder.LatestFilesWidgetHolder
import app.widget.holder.LatestWikiArticlesWidgetHolder
import app.widget.holder.MediaWidgetViewHolder
import app.widget.holder.PluginWidgetViewHolder
import app.widget.holder.RecommendedArticlesViewHolder
import app.widget.holder.RteWidgetViewHolder
import app.widget.holder.SingleFileWidgetHolder
import app.widget.holder.TextWidgetHolder
import app.widget.holder.UserProfileWidgetHolder
import app.widget.holder.VideoWidgetViewHolder
import app.widget.holder.WikiArticleWidgetViewHolder
import app.widget.holder.WikiArticlesWidgetHolder
import image.loader.ContactImageLoader
import coil.ImageLoader
import app.intent.IntentHandler
import io.noties.markwon.Markwon
import kotlin.coroutines.CoroutineContext
import app.attachments.LinkClickHandler
import app.ui.model.WidgetEntry
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import androidx.lifecycle.findViewTreeLifecycleOwner
import poll.PollVoteUpdateListener
import poll.PollWidgetViewHolder
import android.view.ViewGroup
import app.db.migration.SharedPrefsStorage
import teaser.TeaserWidgetViewHolder
import app.api.TranslationsRepository
import app.core.BaseUrlResolver
import app.webview.BaseWebViewActivity

/**
 * The adapter never uses its constructor dependencies while binding; each is kept only to be
 * passed into the holders built in onCreateViewHolder. Several of them, such as imageLoader,
 * navigator and translationRepository, go to many holders, while others such as previewManager,
 * moshi or fileChooserChromeClient go to a single widget type.
 */
class FeedAdapter(
    private val imageLoader: ContactImageLoader,
    private val urlNavigator: DeepLinkRouter,
    private val navigator: IntentNavigator,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val markwon: Markwon,
    private val moshi: Moshi,
    private val coyoApiInterface: CoyoApiInterface,
    private val mainDispatcher: CoroutineContext,
    private val translationRepository: TranslationsRepository,
    private val coilImageLoader: ImageLoader,
    private val previewManager: CapabilityCache,
    private val imageUrlFormatter: BaseUrlResolver,
    private val widgetAppType: WidgetAppType,
    private val intentHandler: IntentHandler,
    private val linkMessageClickedHandler: LinkClickHandler,
    private val spacingItemDecoration: GridSpacingDecoration,
    fragment: HostFragment,
    private val onPollVoteUpdateListener: PollVoteUpdateListener,
    private val fileChooserChromeClient: FileChooserChromeClient?,
    lifecycleOwner: HostFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment parameter is kept under this declared type, and only the RTE holder receives
     * it.
     */
    private val fragment: BaseWebViewActivity = fragment

    /**
     * This owner goes to the teaser, latest-blog, blog-article, image and recommended-articles
     * holders. It is separate from the per-binding owner that some branches take from the parent
     * view.
     */
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * This list is the only source for the count, ids, view types and bound entries. It is owned
     * by the adapter and is changed only through setItems and replaceItem.
     */
    private val items = ArrayList<WidgetEntry>()

    /**
     * Replaces the entry in place, so the size stays the same and only one row rebinds. Example:
     * with 5 items, replaceItem(w, 2) removes index 2 (size 4), inserts w at index 2 (size 5
     * again) and notifies row 2. A pos outside 0 until size makes removeAt throw before anything
     * changes or is notified.
     */
    @Synchronized
    fun replaceItem(widget: WidgetEntry, pos: Int) {
        items.removeAt(pos)
        items.add(pos, widget)
        notifyItemChanged(pos)
    }

    /**
     * A null argument leaves the adapter empty rather than failing. The entries are copied into
     * the adapter's own list, so later changes to the caller's list are not seen until setItems is
     * called again. notifyDataSetChanged makes RecyclerView rebind every visible row.
     */
    @Synchronized
    fun setItems(items: List<WidgetEntry>?) {
        this.items.clear()
        if (items != null) this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The id is the hash of the entry's id, widened to Long. RecyclerView consults it only when
     * stable ids are enabled.
     */
    override fun getItemId(pos: Int) = items[pos].id.hashCode().toLong()

    /**
     * The ordinal is decoded again in onCreateViewHolder through WidgetType.values(). Example: an
     * entry whose type has ordinal 3 gets view type 3, and values()[3] yields that same constant.
     * This means reordering the enum constants changes every view type, but both sides stay
     * consistent within one run.
     */
    override fun getItemViewType(pos: Int) = items[pos].type.ordinal

    /**
     * The cast relies on each holder from onCreateViewHolder being a BindingViewHolder; any other
     * holder would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as BindingViewHolder).bind(items[pos], pos)
    }

    /**
     * Every layout is inflated with the parent but with attachToParent false, because RecyclerView
     * attaches item views itself; the parent only supplies layout params. A WidgetType with no
     * branch below reaches the else branch and throws IllegalStateException when its first row is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (WidgetType.values()[viewType]) {

            // The teaser binding gets no lifecycle owner here; the holder instead receives the
            // adapter's lifecycleOwner and mainDispatcher.
            WidgetType.TEASER -> {
                val binding: HomepageWidgetTeaserBinding =
                    HomepageWidgetTeaserBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                TeaserWidgetViewHolder(
                    binding,
                    imageLoader,
                    urlNavigator,
                    sharedPrefsStorage,
                    mainDispatcher,
                    widgetAppType,
                    lifecycleOwner
                )
            }

            // Like the teaser, this binding is left without a lifecycle owner, and the
            // adapter-level lifecycleOwner goes to the holder.
            WidgetType.LATEST_BLOG_ARTICLES -> {
                val latestBlogBinding: AdapterItemHomepageWidgetLatestBlogBinding =
                    AdapterItemHomepageWidgetLatestBlogBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                LatestBlogArticleWidgetHolder(
                    latestBlogBinding,
                    navigator,
                    imageLoader,
                    widgetAppType,
                    lifecycleOwner
                )
            }

            // A single blog article reuses the wiki-articles holder with the blog layout.
            WidgetType.BLOG_ARTICLE -> WikiArticlesWidgetHolder(
                BlogArticleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                navigator,
                translationRepository,
                imageLoader,
                lifecycleOwner
            )

            // Bindings that call setLifecycleOwner use whatever owner the parent view tree
            // provides, so LiveData used in those layouts can update the views. If the parent has
            // no owner, null is set and such LiveData is not observed.
            WidgetType.WIKI_ARTICLE -> WikiArticleWidgetViewHolder(
                AdapterItemWidgetWikiArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                navigator,
                translationRepository
            )

            WidgetType.LATEST_WIKI_ARTICLES -> LatestWikiArticlesWidgetHolder(
                AdapterItemWidgetLatestWikisBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                navigator,
                translationRepository
            )

            // Text widgets need only the shared Markwon instance and the deep-link router besides
            // their binding.
            WidgetType.TEXT -> TextWidgetHolder(
                HomepageWidgetTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                markwon,
                urlNavigator
            )

            // Headlines take nothing but their binding, so everything they show must come from the
            // entry passed to bind.
            WidgetType.HEADLINE -> HeadlineWidgetViewHolder(
                HomepageWidgetHeadlineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The bookmarking holder is one of the holders that gets sharedPrefsStorage as a whole
            // object rather than a single value read from it.
            WidgetType.BOOKMARKING -> BookmarksWidgetHolder(
                BookmarkingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                urlNavigator,
                sharedPrefsStorage,
                translationRepository
            )

            // The image holder is the only one given previewManager, and it also gets both
            // navigators and the adapter-level lifecycleOwner.
            WidgetType.IMAGE -> ImageWidgetHolder(
                HomepageImageWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                imageLoader,
                urlNavigator,
                navigator,
                widgetAppType,
                previewManager,
                lifecycleOwner
            )

            // The video holder shares mainDispatcher with the teaser holder; no other widget type
            // receives it.
            WidgetType.VIDEO -> {
                val binding = AdapterItemHomepageWidgetVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VideoWidgetViewHolder(
                    binding,
                    navigator,
                    imageLoader,
                    mainDispatcher,
                    widgetAppType
                )
            }

            WidgetType.DIVIDER -> DividerWidgetViewHolder(
                HomepageWidgetDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                widgetAppType
            )

            WidgetType.CALLOUT -> CalloutWidgetViewHolder(
                HomepageWidgetCalloutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                markwon,
                urlNavigator,
                widgetAppType
            )

            WidgetType.LATEST_FILES -> LatestFilesWidgetHolder(
                LatestFilesWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                navigator,
                translationRepository,
                imageLoader
            )

            // sharedPrefsStorage.domain is read once, when the holder is created, not on each
            // bind. A recycled button holder therefore keeps the domain value it was built with.
            WidgetType.BUTTON -> {
                val binding = AdapterItemHomepageWidgetButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ButtonWidgetViewHolder(
                    binding,
                    urlNavigator,
                    sharedPrefsStorage.domain,
                    widgetAppType
                )
            }

            // The user-profile and single-file holders take the same five collaborators in the
            // same order.
            WidgetType.USER_PROFILE -> UserProfileWidgetHolder(
                UserProfileWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                urlNavigator,
                navigator,
                intentHandler,
                imageLoader,
                translationRepository
            )

            WidgetType.DOWNLOADS -> DownloadsWidgetViewHolder(
                DownloadsWidgetItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                navigator,
                translationRepository
            )

            WidgetType.SINGLE_FILE -> SingleFileWidgetHolder(
                WidgetSingleFileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                urlNavigator,
                navigator,
                intentHandler,
                imageLoader,
                translationRepository
            )

            // The media holder takes more collaborators than any other widget type. The same
            // spacingItemDecoration instance is also passed to every poll holder, so that one
            // decoration object is shared across holders.
            WidgetType.MEDIA -> MediaWidgetViewHolder(
                WidgetMediaItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                markwon,
                urlNavigator,
                imageLoader,
                linkMessageClickedHandler,
                spacingItemDecoration,
                navigator,
                translationRepository,
                coilImageLoader,
                imageUrlFormatter
            )

            // The RTE holder is the only holder that receives the stored fragment, and it also
            // gets the whole sharedPrefsStorage.
            WidgetType.RTE -> RteWidgetViewHolder(
                WidgetRteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                urlNavigator,
                navigator,
                intentHandler,
                imageLoader,
                translationRepository,
                fragment,
                sharedPrefsStorage
            )

            // The recommended-articles holder gets both a binding-level lifecycle owner from the
            // parent and the adapter-level lifecycleOwner.
            WidgetType.RECOMMENDED_ARTICLES -> RecommendedArticlesViewHolder(
                RecommendedBlogArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                navigator,
                imageLoader,
                translationRepository,
                widgetAppType,
                lifecycleOwner
            )

            // The poll holder receives the listener supplied to the adapter, so vote updates reach
            // the code that created the adapter.
            WidgetType.POLL -> PollWidgetViewHolder(
                WidgetPollItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { setLifecycleOwner(parent.findViewTreeLifecycleOwner()) },
                markwon,
                urlNavigator,
                spacingItemDecoration,
                onPollVoteUpdateListener
            )

            // fileChooserChromeClient is nullable and is passed through unchanged, so the plugin
            // holder must handle its absence.
            WidgetType.PLUGIN -> PluginWidgetViewHolder(
                WidgetPluginItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                sharedPrefsStorage,
                moshi,
                coyoApiInterface,
                fileChooserChromeClient
            )

            // CODE and IFRAME inflate the same plugin layout as PLUGIN. Because each widget type
            // has its own view type, RecyclerView still never reuses a holder of one type for
            // another.
            WidgetType.CODE -> CodeWidgetViewHolder(
                WidgetPluginItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), sharedPrefsStorage
            )

            // The iframe holder, like the code holder, is built from the shared plugin layout and
            // sharedPrefsStorage alone.
            WidgetType.IFRAME -> IFrameWidgetHolder(
                WidgetPluginItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), sharedPrefsStorage
            )

            else -> throw IllegalStateException()
        }

    /**
     * Gives each holder a chance to clean up before RecyclerView reuses it.
     * BindingViewHolder.recycle does nothing by default, so only holders that override it react.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder).recycle()
    }

}
