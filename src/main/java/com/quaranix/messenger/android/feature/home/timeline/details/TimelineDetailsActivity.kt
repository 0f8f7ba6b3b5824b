/*
 * Shows one timeline item in full, with a comments bottom sheet below it whose height, visibility
 * and buttons follow the item's permissions and restriction flags. onCreate wires view model
 * LiveData to renderState and to the CommentsFragment found in R.id.commentsFragment, so that
 * fragment must already exist in the layout once super.onCreate returns. Each renderState call
 * stores the item, sizes the sheet, swaps in a details fragment chosen by item type and refreshes
 * reactions. Navigation to a community, page or event waits for a view model event after a
 * permission load, and failures register an error dialog observer instead of showing one at once.
 */
package com.quaranix.messenger.android.feature.home.timeline.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import allapps.GeneratedActivityBase
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityTimelineDetailsBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.views.SocialComponents2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.timeline.details.BaseInjectFragment
import app.timeline.details.SharedEventDetailsFragment
import app.timeline.details.SharedPostFragment
import app.timeline.details.SharedWikiFragment
import details.TimelineDetailsActions
import app.timeline.details.TimelineDetailsFragment
import app.timeline.details.TimelineDetailsFragment2
import app.timeline.details.TimelineItemWithMentions
import app.timeline.details.TimelineSharedPageFragment
import app.timeline.details.OnClickDetailsTimelineItem
import app.db.migration.TimelineListItem
import java.util.Calendar
import app.attachments.LinkClickHandler
import app.content.Sender
import app.content.TimelineItem
import app.content.TimelineItemWithAttachment
import app.content.actions.IntentNavigator
import app.timeline2.TimelineItemSelectListener
import app.timeline2.TimelinePostActionListener
import app.views.ViewUtils.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import app.timeline.details.loadLinkPreview
import app.timeline.details.loadItemPermissions

class TimelineDetailsActivity :
    GeneratedActivityBase(R.layout.activity_timeline_details, 23),
    LinkClickHandler,
    TimelineItemSelectListener,
    TimelineDetailsActions,
    TimelinePostActionListener,
    OnClickDetailsTimelineItem {

    /**
     * Shared with the fragments through the activity scope, so the details and comments fragments
     * see the same state.
     */
    val viewModel by viewModels<TimelineDetailsViewModel>()
    val binding by viewBinding(ActivityTimelineDetailsBinding::bind)
    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    /**
     * Null until the first renderState call with a non-null timeline; after that it holds the
     * latest rendered item.
     */
    var timelineDetail: TimelineItemWithAttachment? = null
    // The shown item as the reaction popup reads it (CommentLongClickListener kind 1).
    val currentEntry get() = timelineDetail

    // The screen's error display (title, message, icon) and link opener.
    private val errorController = object {
        // Builds and shows a new dialog on each call, so repeated failures stack dialogs.
        fun show(title: String, message: String, icon: Int) {
            android.app.AlertDialog.Builder(this@TimelineDetailsActivity).setTitle(title).setMessage(message).setIcon(icon).show()
        }
    }
    private val linkHandler get() = analytics

    /**
     * Any exception from opening the sender's profile does not surface here; it only arms the
     * error dialog through observeFailure.
     */
    override fun onPostAction(sender: Sender) {
        try {
            navigator.openSender(sender)
        } catch (e: Exception) {
            observeFailure()
        }
    }

    /**
     * Returns early when the state carries no timeline, leaving timelineDetail and the screen as
     * they were.
     */
    fun renderState(state: TimelineItemWithMentions) {
        val item = state.timeline ?: return
        timelineDetail = item
        val timelineItem = item.timelineItem
        with(binding) {
            // The permission-driven sheet setup is skipped for post-id screens, whose social
            // components are hidden further down.
            if (viewModel.hasPostId.not()) {
                val hasPermissionToComment: Boolean =
                    timelineItem.permissions?.comment == true
                val hasPermissionToLike: Boolean =
                    timelineItem.permissions?.like == true

                // Missing flags count as false, so an item with no restriction or report data
                // shows as open.
                val isRestricted: Boolean = timelineItem.restricted ?: false

                val isReportedByCurrentUser: Boolean =
                    timelineItem.reportThresholdExceeded ?: false
                val likeCount = timelineItem.likeCountResponse?.count ?: 0
                val commentCount = timelineItem.commentCount ?: 0

                // full height while commenting is possible, hidden when no social action is available
                fragmentContainer.layoutParams.height = when {
                    hasPermissionToComment && isRestricted.not() -> ViewGroup.LayoutParams.MATCH_PARENT
                    hasPermissionToComment.not() &&
                        hasPermissionToLike.not() &&
                        featureManager.isSubscriptionEnabled().not() ||
                        isRestricted -> 0
                    else -> dpToPx(88)
                }
                // The sheet stays hidden while reportThresholdExceeded is true, whatever height
                // was set above.
                fragmentContainer.isVisible = isReportedByCurrentUser.not()
                val presentFragment =
                    supportFragmentManager.findFragmentById(R.id.commentsFragment)
                (presentFragment as CommentsFragment?)?.let { fragment ->
                    fragment.setCommentable(timelineItem)
                    val socialComps = fragment.binding.socialComponents
                    socialComps.binding.restrictedBanner.isVisible = isRestricted

                    // The bell is shown only for unrestricted items with subscriptions enabled,
                    // and its icon follows the item's subscription flag.
                    socialComps.binding.subscriptionButton.isVisible =
                        isRestricted.not() && fragment.featureManager.isSubscriptionEnabled()
                    // the bell as the timeline row's shows it (TimelineItemViewHolder)
                    socialComps.binding.subscriptionButton.setImageResource(
                        if (timelineItem.subscribedForNotifications) R.drawable.ic_bell_filled else R.drawable.ic_bell_outlined)
                    socialComps.binding.bookmarkButton.run {
                        isVisible = isRestricted.not() && fragment.featureManager.isBookmarkEnabled()
                        setImageResource(
                            if (timelineItem.savedBookmark) {
                                R.drawable.ic_bookmark_filled
                            } else {
                                R.drawable.ic_bookmark_outlined
                            }
                        )
                    }

                    // Runs after the height chosen above, so it works from that height together
                    // with the like and comment counts.
                    SocialComponents2.updateBottomSheetHeight(
                        socialComps,
                        likeCount,
                        commentCount,
                        fragmentContainer
                    )
                }
            }
            // Runs on every render, so each state update replaces the details fragment with a
            // fresh instance.
            setupDetailsFragment(timelineItem)
            viewModel.apply {
                // Stories cannot be shared from this screen, so the share action is turned off on
                // each render.
                if (isStory) {
                    val commentsFragment =
                        supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                    commentsFragment.binding.socialComponents.shareAllowed =
                        false
                }
                if (hasPostId) {
                    val commentsFragment =
                        supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                    commentsFragment.binding.socialComponents.isVisible =
                        false
                }
                // Runs for every item, after the story and post-id adjustments.
                loadContentCount(timelineItem)
            }
            val commentsFragment =
                supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
            val socialComponents = commentsFragment.binding.socialComponents
            // Permissions are read from timelineDetail, which was set to this render's item at the
            // start of the method.
            SocialComponents2.showReactions(
                socialComponents,
                timelineDetail?.permissions?.comment == true,
                timelineDetail?.permissions?.like == true,
                timelineDetail?.timelineItem?.likeCountResponse,
                timelineDetail?.timelineItem?.commentCount ?: 0,
                commentsFragment.binding,
                commentsFragment.sharedPrefsStorage.userId,
                { reaction -> viewModel.onReactionClicked(reaction, commentsFragment) }
            )
        }
    }

    /**
     * Hooks file uploads chosen in the comments fragment to the view model once the fragments
     * exist.
     */
    override fun onFragmentsReady() {
        super.onFragmentsReady()
        (supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment)
            .uploadHelper = { uris ->
            viewModel.uploadFile(uris)
        }
    }

    private fun setupDetailsFragment(item: TimelineItem) {
        // A POST or PRAISE counts as shared only when relevantShareResponse is null; with a share
        // response it falls through to TimelineDetailsFragment2.
        val showSharedPost =
            item.run {
                (itemType == TimelineItemType.POST || itemType == TimelineItemType.PRAISE) &&
                    relevantShareResponse == null
            }

        val showSharedWiki = item.itemType == TimelineItemType.WIKI
        val showSharedCommunityOrPage =
            item.itemType == TimelineItemType.COMMUNITY || item.itemType == TimelineItemType.PAGE
        val showSharedEvent = item.itemType == TimelineItemType.EVENT

        val showShareInDetail = item.itemType == TimelineItemType.STORY_POST

        // Branches are tried in order, and the type checks do not overlap. For example, STORY_POST
        // gives TimelineDetailsFragment, and a type matching none of them gives
        // TimelineDetailsFragment2.
        val detailsFragment: BaseInjectFragment = when {
            showSharedPost -> SharedPostFragment()
            showSharedWiki -> SharedWikiFragment()
            showSharedCommunityOrPage -> TimelineSharedPageFragment()
            showShareInDetail -> TimelineDetailsFragment()
            showSharedEvent -> SharedEventDetailsFragment()
            else -> TimelineDetailsFragment2()
        }
        // replace drops whatever fragment the container held, so only one details fragment is
        // attached at a time.
        supportFragmentManager.commit {
            replace(R.id.detailsFragmentContainer, detailsFragment)
        }
    }

    // A shared event's tags and a shared item's card open the item's source.
    override fun viewAllTagsForItem(timelineItem: TimelineItemWithMentions) = openTimelineDetails(timelineItem)

    override fun openTimelineDetails(timelineItem: TimelineItemWithMentions) {
        // Does nothing when the wrapper has no timeline item.
        val item = timelineItem.timeline?.timelineItem ?: return
        // a shared wiki article's card opens the article (no access check: the wiki screen loads it)
        if (item.itemType == TimelineItemType.WIKI) item.data?.article?.articleTarget?.params?.let {
            // Missing ids are passed on as empty strings rather than aborting the navigation.
            IntentNavigator.openWikiArticle(navigator, it.id.orEmpty(), it.appId.orEmpty(), it.senderId.orEmpty()) }
        else openItemSource(item)
    }

    /**
     * Types other than COMMUNITY, PAGE and EVENT are ignored, and an exception from any branch
     * only arms the error dialog.
     */
    fun openItemSource(item: TimelineItem) {
        try {
            when (item.itemType) {
                TimelineItemType.COMMUNITY -> {
                    // Each call replaces the earlier observer. Navigation happens when likeEvents
                    // emits, and a load is started only when a slug is present.
                    viewModel.likeEvents.removeObservers(this)
                    viewModel.likeEvents.observe(this) {
                        navigator.openCommunity(item, it)
                    }
                    item.data?.workspace?.target?.params?.slug?.let {
                        viewModel.loadItemPermissions(TimelineItemType.COMMUNITY, it)
                    }
                }
                TimelineItemType.PAGE -> {
                    // Same pattern as the community branch, but a page waits on commentEvents and
                    // loads by the page slug.
                    viewModel.commentEvents.removeObservers(this)
                    viewModel.commentEvents.observe(this) {
                        navigator.openPage(item, it)
                    }
                    item.data?.page?.target?.params?.slug?.let {
                        viewModel.loadItemPermissions(TimelineItemType.PAGE, it)
                    }
                }
                TimelineItemType.EVENT -> {
                    // An event waits on reactionEvents and loads by the event's own slug, which
                    // sits directly on data.event.
                    viewModel.reactionEvents.removeObservers(this)
                    viewModel.reactionEvents.observe(this) {
                        navigator.openEvent(item, it)
                    }
                    item.data?.event?.slug?.let {
                        viewModel.loadItemPermissions(TimelineItemType.EVENT, it)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            observeFailure()
        }
    }

    /**
     * The dialog appears only when noPermissionSubtitle emits, not when this is called. Removing
     * earlier observers first keeps repeated calls from showing more than one dialog per emission.
     */
    fun observeFailure() {
        viewModel.noPermissionSubtitle.removeObservers(this)
        viewModel.noPermissionSubtitle.observe(this) {
            errorController.show(
                getString(R.string.error_medium_title),
                getString(R.string.msg_something_went_wrong),
                R.drawable.ic_personal_chat_placeholder
            )
        }
    }

    /**
     * The share status update is requested before the relevant share is dismissed, both for the
     * same selected item.
     */
    override fun onItemSelected(timelineItem: TimelineListItem) {
        viewModel.updateShareStatus(timelineItem.timelineItem)
        viewModel.dismissRelevantShare(timelineItem.timelineItem)
    }

    override fun onBackPressed() {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.fragmentContainer)
        // The first back press on a full-height expanded sheet only collapses it. The collapse
        // callback then shrinks the height, so the next press leaves the screen.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED &&
            binding.fragmentContainer.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            (
                supportFragmentManager
                    .findFragmentById(R.id.commentsFragment)
                    as CommentsFragment
                )
                .resetComposer()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When opened with the openSubComment extra, the sub-comment screen is launched at once;
        // mainCommentId may be null if the extra is absent.
        if (intent.getBooleanExtra("openSubComment", false)) {
            IntentNavigator.openSubComment(
                navigator,
                intent.getStringExtra("mainCommentId"),
                false,
                true
            )
        }
        setSupportActionBar(toolbarBinding.toolbar)
        toolbarBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Every state the view model emits passes through renderState.
        viewModel.renderEvents.observe(this) { state ->
            renderState(state)
        }
        val commentsNewsFrag =
            supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
        // These observers use the comments fragment as lifecycle owner, so they stop delivering
        // when that fragment's view lifecycle ends. A false permission only disables commenting
        // here and never enables it again.
        viewModel.permissionEvents.observe(commentsNewsFrag) { it: Boolean ->
            if (!it) {
                commentsNewsFrag.disableCommenting()
            }
        }
        // Comments and paging cursor are always applied, while likes are applied only when
        // present.
        viewModel.commentsEvents.observe(commentsNewsFrag) { (comments, newsCursor, likes, allRights) ->
            commentsNewsFrag.setComments(comments, newsCursor, allRights)
            likes?.let { commentsNewsFrag.setCommentLikes(it) }
        }
        viewModel.reactionState.observe(commentsNewsFrag) {
            commentsNewsFrag.reactionLoaded(it)
        }
        // Tapping the social bar opens the full item only with social details enabled and no post
        // id, and only once the view model has an item.
        if (viewModel.featureManager.isSocialDetailsEnabled() && viewModel.hasPostId.not()) {
            commentsNewsFrag.binding.socialComponents.setOnClickListener {
                viewModel.timelineItem?.let { item ->
                    commentsNewsFrag.navigation.openTimelineItem(item)
                }
            }
        }
        commentsNewsFrag.binding.socialComponents.apply {
            setOnLikeClickListener {
                // The toggle actions receive the social components and the comments fragment, so
                // the view model can update both.
                viewModel.toggleLike(this, commentsNewsFrag)
            }
            setOnLikeCountListener {
                commentsNewsFrag.collectLikers()
            }
            setOnShareClickListener {
                viewModel.toggleShare(this, commentsNewsFrag)
            }
            setOnToggleSubscriptionClickListener {
                viewModel.toggleSubscription()
            }
            setOnToggleBookmarkClickListener {
                viewModel.toggleBookmark(this)
            }
        }

        // keep the comments sheet height in step with its state
        BottomSheetBehavior.from(binding.fragmentContainer)
            .addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        commentsNewsFrag.binding.viewFlipper.run {
                            // Expanded shows the comment list and collapsed hides it and drops any
                            // draft. Other states leave the list as it is.
                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    visibility = View.VISIBLE
                                }
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    visibility = View.INVISIBLE
                                    commentsNewsFrag.resetComposer()
                                }
                                else -> {}
                            }
                        }
                        binding.fragmentContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                            // Expanded, dragging and hidden use the full height. Collapsed and
                            // settling use the collapsed dimension, truncated to whole pixels.
                            height = when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED,
                                BottomSheetBehavior.STATE_DRAGGING,
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                }

                                else -> {
                                    commentsNewsFrag.resources.getDimension(
                                        R.dimen.comments_bottom_sheet_height_collapsed
                                    )
                                        .toInt()
                                }
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
            )
        // Started after all observers are in place, so results are delivered to them.
        viewModel.loadLinkPreview()
        // Skipped when the view model has no canCommentData, leaving commenting as the other
        // observers set it.
        viewModel.canCommentData?.observe(this) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
            if (it) fragment.enableCommenting() else fragment.disableCommenting()
        }
        viewModel.getCommentsData().observe(this) { page ->
            val fragment =
                supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
            // For non-story items a new page triggers a reload from the start, as the null cursor
            // asks; stories reload through postCommentsData instead.
            if (viewModel.isStory.not()) {
                fragment.getComments(null)
            }
            page.likes?.let { fragment.setCommentLikes(it) }
        }
        viewModel.postCommentsData?.observe(this) { page ->
            val fragment =
                supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
            // Stories reload their comments from the start; other items only update the load-more
            // state with the page.
            if (viewModel.isStory) {
                fragment.getComments(null)
            } else {
                fragment.updateLoadMore(page)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.run {
            // Read before the check so the time passed is the moment of pausing.
            val currentTime = Calendar.getInstance().timeInMillis
            if (featureManager.settings.isTimeTrackingEnabled()) {
                recordTimeSpent(
                    timelineItemId,
                    currentTime
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            if (featureManager.settings.isTimeTrackingEnabled()) {
                // Resume passes 0 and pause passes the current time, so the view model gets both
                // ends of each visible period.
                recordTimeSpent(
                    timelineItemId,
                    0L
                )
            }
            // The tracked screen name tells stories apart from timeline posts.
            if (isStory) {
                mixpanelManager.track("Comms post detail")
            } else {
                mixpanelManager.track("Timeline post detail")
            }
        }
    }

    override fun openUrl(url: String) {
        try {
            // Any exception while opening the link goes to the view model's error handler instead
            // of crashing the activity.
            linkHandler.openLink(url)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }

    /** A story's image in the photo viewer. */
    fun showImageUrl(downloadUrl: String, mimeType: String?) = navigator.showImageUrl(downloadUrl, mimeType)

    /** A story's link outside the app, in the browser. */
    fun launchLinkExternal(uri: android.net.Uri) = navigator.openInBrowser(uri.toString())
}
