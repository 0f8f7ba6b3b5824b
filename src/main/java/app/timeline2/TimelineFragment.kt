/*
 * Shows a paged timeline in a RecyclerView and turns taps on its rows, comments, links,
 * attachments and create options into navigation or view-model calls. The view model owns the data
 * and loading state. The fragment observes its LiveData fields: some are registered in
 * onViewCreated against the view lifecycle, others only when a tap or a failure needs them.
 * Lifecycle hooks drive loading: onCreate loads on first creation, onResume reloads a stale list
 * that is still near the top and schedules a delayed visible-item check, and onPause pauses live
 * updates. Navigation mostly goes through toolbarNavigator, and the poll and kudos screen reports
 * back through onActivityResult under request code 3.
 */
package app.timeline2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.HiltFragmentBase
import app.dispatch2.CallbackDispatcher
import app.comments.model.Labeled
import app.content.News
import app.content.Sender
import app.content.TimelineItem
import app.persistence.dao.ContactDao2
import app.databinding.FragmentTimelineBinding
import app.widget.decor.EdgeSpacingDecoration
import app.content.actions.FeatureManager
import app.di.ServiceComponentHolder
import app.db.migration.NewsItem
import app.db.migration.TimelineListItem
import app.sync.MimeTypeResolver
import app.image.ImageListener
import app.attachments.LinkClickHandler
import app.news.FeedType
import app.news.StringPairCallback
import app.notifications.DispatchLambda
import allapps.FunctionObserver
import app.db.migration.SharedPrefsStorage
import app.recycler.ListScrollListener
import shareItem.OnShareItemClickListener
import app.api.InvalidationTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.views.fadeIn
import app.views.openUrl
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import javax.inject.Inject
import timeline.TimelineCreateType

class TimelineFragment : HiltFragmentBase(R.layout.fragment_timeline, 20), GlobalSearchFragment, ContactListAdapter,
    TimelineItemSelectListener, LinkClickHandler, ImageListener, CallState, GlobalSearchQueryCoroutine, AttachmentDao,
    TimelineItemCallbacks, TimelinePostActionListener, ApiClient, StringPairCallback, BookmarkClickListener, CallRequest,
    OnShareItemClickListener {
    val viewModel: TimelineViewModel by viewModels()
    val binding by viewBinding(FragmentTimelineBinding::bind)
    /**
     * The injected fields are lateinit, so reading any of them before injection has run throws
     * instead of returning null.
     */
    @Inject
    internal lateinit var featureManager: FeatureManager
    @Inject
    internal lateinit var itemActionHandler: ServiceComponentHolder
    @Inject
    internal lateinit var sessionStore: SharedPrefsStorage
    @Inject
    internal lateinit var navigationHelper: ContactDao2
    @Inject
    internal lateinit var mimeTypeGuesser: MimeTypeResolver
    @Inject
    internal lateinit var invalidationTracker: InvalidationTracker

    var hasPendingRefresh = false

    // The host's navigator, as this screen's lines call it.
    private fun toolbarNavigator() = intentNavigator
    /**
     * The fragment passes itself as the adapter's item callback target, so row events come back
     * into the listener methods below; lazy creation builds a single adapter per fragment
     * instance.
     */
    val timelineAdapter: TimelineAdapter by lazy {
        TimelineAdapter(itemAdapter = this)
    }
    private val itemDecoration: EdgeSpacingDecoration by lazy {
        EdgeSpacingDecoration(8)
    }
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    // Lifecycle methods
    override fun onPause() {
        super.onPause()
        // Pausing only when live updates are on keeps onPause from touching live state that was
        // never started.
        if (viewModel.settings.store.isLiveUpdatesEnabled()) {
            viewModel.pauseLiveUpdates()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload when the last invalidation is older than a minute and the list is still near the top
        if (viewModel.isLoaded() && System.currentTimeMillis() - invalidationTracker.lastInvalidatedAt > 60000L && layoutManager.findFirstVisibleItemPosition() < 2) {
            viewModel.loadTimeline(false)
        }
        // Runs on every onResume call; scheduleDelayedRefresh returns early unless live updates or
        // polling are enabled.
        scheduleDelayedRefresh()
        // The personal-timeline subscription is renewed on each resume, but only for that feed
        // type.
        if (viewModel.feedType == FeedType.PERSONAL_TIMELINE) {
            viewModel.subscribeToPersonalTimeline()
        }
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.settings.canCreateContent()) {
            // The observer's owner is the fragment itself, which outlives a stop, so without this
            // removal each onStart would add one more observer to fabVisibility.
            viewModel.fabVisibility.removeObservers(this)
            viewModel.fabVisibility.observe(this, FunctionObserver(22, TimelineFragmentLambda(this, 1)))
            // The floating button belongs to HomeActivity, so under any other host the observer is
            // still registered but no button fades in.
            if (activity is HomeActivity) {
                val button = (activity as HomeActivity).binding.floatingActionButton
                button.fadeIn(200L)
            }
        }
        // Tracked on every start, so returning from another screen counts as a new view.
        viewModel.analytics.trackScreen("Timeline")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (requireActivity() as MenuHost).invalidateMenu()
        // A null bundle means first creation. A restored fragment skips the initial load.
        if (bundle == null) {
            viewModel.loadTimeline(false)
        }
    }

    override fun onTextsChanged(downloadUrl: String, resourceId: String?) {
        val navigator = toolbarNavigator()
        // The MIME type is guessed from the download URL's path and passed to the navigator
        // together with the URL.
        navigator.openFile(downloadUrl, mimeTypeGuesser.mimeTypeForPath(downloadUrl))
    }

    override fun scrollToTop() {
        // Smooth-scrolling an empty list is skipped.
        if (timelineAdapter.itemCount > 0) {
            binding.timelineFragmentRecyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // These observers use the view lifecycle, so they are dropped when the view is destroyed
        // and registered again on the next onViewCreated.
        viewModel.pagedList.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 2)))
        viewModel.isRefreshing.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 3)))
        viewModel.emptyState.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 4)))
        invalidationTracker.changes.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 5)))
        val timelineList = binding.timelineFragmentRecyclerView.apply {
            layoutManager = this@TimelineFragment.layoutManager
            addItemDecoration(itemDecoration)
            adapter = timelineAdapter
        }
        viewModel.progressView.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 6)))
        // The scroll listener and the refresh callback both receive this fragment along with a
        // fixed number (5 and 29).
        timelineList.addOnScrollListener(ListScrollListener(this, 5))
        binding.swipeRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.action_color))
            setOnRefreshListener(CallbackDispatcher(this@TimelineFragment, 29))
        }
    }

    /**
     * Opens the post named by the item's label, passing true as the second argument, just as
     * onCommentEdited does with editMode.
     */
    override fun onCommentLiked(moreOptionItem: Labeled) {
        toolbarNavigator().openPost(moreOptionItem.label(), true)
    }

    override fun onCommentDeleted(moreOptionItem: Labeled) {
        // Reloads only the single item named by the label, not the whole list.
        viewModel.loadItem(moreOptionItem.label())
    }

    fun onCreateTypeSelected(createType: TimelineCreateType) {
        // Every branch reads sender id and name from the view model, so the create screen targets
        // the timeline currently shown.
        when (createType) {
            TimelineCreateType.POLL,
            TimelineCreateType.KUDOS -> {
                val navigator = toolbarNavigator()
                val senderId = viewModel.senderId
                val senderName = viewModel.senderName
                val feedType = viewModel.feedType
                // The feed type and create type travel as extras, so one activity serves both POLL
                // and KUDOS.
                val intent = Intent(navigator.context, CreatePollOrKudosActivity::class.java).apply {
                    putExtra("senderId", senderId)
                    putExtra("senderName", senderName)
                    putExtra("feedType", feedType)
                    putExtra("timelineCreateType", createType)
                }
                // Request code 3 is matched in onActivityResult to refresh the list once creation
                // succeeds.
                startActivityForResult(intent, 3)
            }
            TimelineCreateType.ARTICLE -> {
                toolbarNavigator().openArticleEditor(
                    this,
                    viewModel.senderId,
                    viewModel.senderName,
                    null,
                    viewModel.slug
                )
            }
            // A plain post opens the create screen, whose result also comes back under request
            // code 3.
            TimelineCreateType.POST -> {
                toolbarNavigator().openCreateTimelineItem(this, viewModel.senderId, viewModel.senderName, null, viewModel.timelineType)
            }
        }
        // Runs after every branch, so the pending create choice is cleared whichever screen was
        // opened.
        viewModel.onCreateTypeHandled()
    }

    override fun onCommentEdited(moreOptionItem: Labeled) {
        toolbarNavigator().openPost(moreOptionItem.label(), editMode = true)
    }

    override fun onCommentAdded(moreOptionItem: Labeled) {
        val context = requireContext()
        val timelineItemId = moreOptionItem.label()
        // The web address is built from the stored domain and the item label, then opened outside
        // the timeline.
        context.openUrl("https://${viewModel.sharedPrefsStorage.domain}/timeline/item/$timelineItemId")
    }

    override fun onItemsUpdated(position: Int, list: List<*>) {
        toolbarNavigator().openGallery(position, list)
    }

    // Interface overrides
    override fun onPostAction(sender: Sender) {
        try {
            // Ordinals 1, 2 and 3 mark feeds that belong to one sender. For example, ordinal 0
            // always opens the tapped sender's profile.
            val ordinal = viewModel.feedType.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                toolbarNavigator().openSender(sender)
            } else {
                val senderId = viewModel.senderId
                // A sender matching the current timeline by id or slug is not opened again; the
                // fragment waits on pendingRefresh instead.
                if (sender.id == senderId || sender.slug == senderId) {
                    viewModel.pendingRefresh.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(
                        this,
                        7
                    )))
                    return
                }
                toolbarNavigator().openSender(sender)
            }
        } catch (e: Exception) {
            // Any failure while deciding or navigating is reported through the load-error observer
            // rather than crashing the tap.
            showLoadError()
        }
    }

    fun openItemDetails(timelineItem: TimelineListItem) {
        val navigator = toolbarNavigator()
        val item = timelineItem.timelineItem
        navigator.openTimelineItem(
            item.id,
            isStory = item.itemType == TimelineItemType.STORY_POST
        )
    }

    override fun openUrl(url: String) {
        deepLinkRouter().openDeepLink(url, viewModel.senderId, viewModel.feedType)
    }

    /**
     * The item is hidden first and then synced, both through the view model.
     */
    override fun onItemSelected(timelineItem: TimelineListItem) {
        viewModel.hideItem(timelineItem)
        viewModel.syncItem(timelineItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            // Any other request code, or code 3 before the timeline has loaded, goes to the
            // default handling.
            requestCode == 3 && viewModel.isLoaded() -> {
                // -1 is Activity.RESULT_OK. A cancelled create screen leaves both the list and the
                // placeholder unchanged.
                if (resultCode == -1) {
                    viewModel.refreshTimeline()
                    binding.placeholder.root.visibility = View.GONE
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    fun onCommentMasked(postId: String) {
        viewModel.maskPost(postId)
    }

    fun scheduleDelayedRefresh() {
        // Returns unless live updates or polling is on. When either is on, each call posts its own
        // check, so every resume queues one.
        if (!viewModel.settings.store.isLiveUpdatesEnabled() && !viewModel.settings.isPollingEnabled()) return
        val handler = Handler(Looper.getMainLooper())
        // VisibleItemsChecker runs on the main thread one second (1000 ms) later.
        handler.postDelayed(VisibleItemsChecker(this, 0), 1000L)
    }

    /** A page the user may not open (the page check of a page item said no). */
    fun showPageUnavailable() {
        com.bumptech.glide.UiHelpers.showToast(this, getString(R.string.shared_no_permission_subtitle))
    }

    fun showLoadError() {
        // The observer is added when an error is shown, not when the view is created, and each
        // call adds another one.
        viewModel.loadError.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 8)))
    }

    override fun onItemClicked(timelineItem: TimelineListItem) {
        val item = timelineItem.timelineItem
        try {
            when (item.itemType) {
                TimelineItemType.BLOG -> {
                    // Without article params the tap does nothing. Missing sender, app or article
                    // ids become empty strings.
                    item.data?.article?.articleTarget?.params?.let { article ->
                        toolbarNavigator().openArticle(
                            false,
                            article.senderId ?: "",
                            article.appId ?: "",
                            article.id ?: "",
                            null
                        )
                    }
                }
                TimelineItemType.EVENT -> {
                    // The permission update runs only when the event has a slug, but errorEvents
                    // is observed either way.
                    val slug = item.data?.event?.slug
                    if (slug != null) {
                        viewModel.updatePermission(slug, TimelineItemType.EVENT)
                    }
                    viewModel.errorEvents.observe(viewLifecycleOwner, FunctionObserver(22, TimelineFragmentLambda(this, 0)))
                }
                TimelineItemType.NEWS -> {
                    // News.EMPTY is the fallback, so openNews runs even when the article params
                    // are missing.
                    var newsItem = NewsItem(News.EMPTY)
                    item.data?.article?.articleTarget?.params?.let { article ->
                        newsItem = NewsItem(
                            News(
                                article.id ?: "",
                                article.appId,
                                article.senderId,
                                title = item.data?.article?.title
                            )
                        )
                    }
                    toolbarNavigator().openNews(newsItem.news)
                }
                TimelineItemType.PAGE -> {
                    // The observer is registered before the permission update, so the refresh
                    // event caused by that update can reach it. It carries the tapped item.
                    viewModel.refreshEvents.observe(viewLifecycleOwner, FunctionObserver(22, DispatchLambda(1, this, timelineItem)))
                    item.data?.page?.target?.params?.slug?.let { slug ->
                        viewModel.updatePermission(slug, TimelineItemType.PAGE)
                    }
                }
                // A community without a slug opens the workspace with an empty string.
                TimelineItemType.COMMUNITY -> toolbarNavigator().openWorkspace(item.data?.workspace?.slug ?: "")
                else -> toolbarNavigator().openTimelineItem(item.id)
            }
        } catch (e: Exception) {
            showLoadError()
        }
    }

    // The row bookmark's detail and hint screens (TimelineSavedItemClickListener): no body in the first commit.
    override fun showBookmarkDetail(item: TimelineItem) {}

    override fun showCollectBookmark(item: TimelineItem) {}

    /** The row bookmark's save or unsave (the first commit's TimelineItemSyncJob, which nothing started). */
    override fun bookmarkItem(item: TimelineItem) = viewModel.bookmarkItem(item)

    /**
     * Translation is handed to the view model by timeline id.
     */
    override fun translate(timelineId: String) {
        viewModel.translateItem(timelineId)
    }
}
