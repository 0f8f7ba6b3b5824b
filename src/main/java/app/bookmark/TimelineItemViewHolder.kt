/*
 * Binds one saved bookmark into a list row. It shows at most one of six type layouts, chosen by
 * the item's type, and fills it from the bookmark's shared message, page, event or article. bind()
 * first resets shared state: all type layouts and the count container are hidden and the remove
 * label is set. It then runs one branch of the type switch, and last attaches the card and remove
 * click listeners, each carrying the current item and a code. Post-like items, and any type the
 * switch does not name, go through renderDetails, which also builds the image gallery and the
 * preview list of links, videos and non-image attachments. The holder itself serves as host and
 * listener for its click callbacks and Compose content.
 */
package app.bookmark

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl
import app.content.BookmarkUIListItem
import app.content.actions.FeatureManager
import app.core.BaseUrlResolver
import image.loader.ContactImageLoader
import app.core.JsonMapParser
import bookmarks.BookmarkItemListener
import app.bookmark.BookmarkClickListener as BookmarkItemClickListener
import app.databinding.SavedBookmarkItemBinding
import app.image.ImageListener
import app.news.StringPairCallback
import app.teaser.buildTeaserImageUrl
import app.timeline.details.TimelinePreviewAdapter
import app.timeline2.TimelinePostActionListener
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.views.ViewUtils
import app.worker.ResponseUtils
import app.attachments.LinkClickHandler
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager

import io.noties.markwon.Markwon

import java.util.Locale

class TimelineItemViewHolder(
    override val binding: SavedBookmarkItemBinding,
    private val bookmarkListener: BookmarkItemListener,
    openImageHandler: StringPairCallback,
    private val onClickPhotoGallery: ImageListener,
    private val linkMessageClickedHandler: LinkClickHandler,

    private val onClickTimelineItemAuthor: TimelinePostActionListener,

    private val imageLoader: coil.ImageLoader,
    private val imgLoader: ContactImageLoader,
    private val markwon: Markwon,
    private val spacingItemDecoration: RecyclerView.ItemDecoration,
    private val translationsRepository: TranslationsRepository,
    private val coilImageLoader: coil.ImageLoader,
    private val imageUrlFormatter: BaseUrlResolver,
    private val lifecycleOwner: LifecycleOwner,
    private val featureManager: FeatureManager
) : ContactViewHolder(binding.root), MoreOptionsCallback {
    // The row as its click callbacks' host (BookmarkClickListener, BookmarkActionCallback): the screen it
    // stands in, its link opener, its list and its gallery listener.
    override val activity get() = rowView.context as Activity
    override val linkHandler get() = linkMessageClickedHandler
    /**
     * The parent is cast to RecyclerView, so this can only be read while the row is attached to
     * its list; with no parent the cast fails.
     */
    override val recyclerView get() = rowView.parent as RecyclerView
    override val imageListener get() = onClickPhotoGallery

    /**
     * A recycled row arrives still showing its last item, so every view a branch may change is
     * either reset at the top or set in each branch that uses it.
     */
    override fun bind(listItem: ListItem?) {

        // A null list item returns before any view is touched. A non-null item of another type
        // fails the cast instead.
        val bookmarkUIListItem = listItem as BookmarkUIListItem? ?: return
        // With no bookmark item nothing is bound and no click listeners are set.
        val item = bookmarkUIListItem.bookmarkItem ?: return



        with(binding) {

            val bookmark = binding.timelineStoryPost
            with(bookmark){
                // The inner story root stops taking clicks itself, which leaves the row's taps to
                // the listeners set at the end of bind.
                this.itemRoot.isClickable = false
            }

            // The remove label is read from resources on every bind, so it follows the current
            // context's locale.
            val removeTitle = binding.root.context.getString(R.string.bookmarking_remove_from_list)
            binding.removeItemLabel.text = removeTitle

            // Every type layout is hidden first, and the branch below shows its own.
            binding.postTypeLayout.visibility = View.GONE
            binding.sharePageTypeLayout.visibility = View.GONE
            binding.eventTypeLayout.visibility = View.GONE
            binding.wikiTypeLayout.visibility = View.GONE
            binding.blogShareTypeLayout.visibility = View.GONE
            binding.surveyTypeLayout.visibility = View.GONE

            val postContainer = binding.timelinePost

            with(postContainer) {
                val bindingData = postContainer.content
                // The count container is hidden here and again inside each branch, so no type
                // shows it.
                bindingData.countContainer.visibility = View.GONE
            }

            // The item type alone picks the branch below. Article and shared data are read once
            // and reused by several branches.
            val bookMarkedSource = item.itemType
            val article = item.article
            val relevantShared = item.relevantSharedData

            // Bind base data based on item type
            when (bookMarkedSource) {
                // DETAILS, POST and any unnamed type all share renderDetails, with the fields
                // passed through as arguments.
                BookmarkItemType.DETAILS -> {
                    renderDetails(
                        item, bookmarkUIListItem.mentions, coilImageLoader, imageUrlFormatter, bookmarkListener
                    )
                }

                BookmarkItemType.POST -> {
                    renderDetails(
                        item, bookmarkUIListItem.mentions, coilImageLoader, imageUrlFormatter, bookmarkListener
                    )
                }

                BookmarkItemType.WORKSPACE_PAGE -> {

                    val mentions = bookmarkUIListItem.mentions
                    // A timeline page is used when present, else the workspace page; when both are
                    // null the page fields below are left as they were.
                    val viewHolderData = item.timelinePage ?: item.workspacePage
                    val sharedPageBinding = binding.timelineSharedPage

                    with(sharedPageBinding) {
                        val pageHeaderBindingData = binding.timelineSharedPage.headerContainer

                        pageHeaderBindingData.container.visibility = View.GONE
                        postContainer.content.countContainer.visibility = View.GONE
                        // Each branch only makes its own type layout visible. The others were
                        // hidden at the start of bind.
                        binding.sharePageTypeLayout.visibility = View.VISIBLE

                        timelineHeader.bindHeader(item, onClickTimelineItemAuthor)
                        val messageText =
                            relevantShared?.data?.message?.let { markwon.toMarkdown(it) }

                        message.text = messageText
                        // linkifyText receives the view, not a string, so it must run after the
                        // text is set; the mentions and link handler are passed with it.
                        ViewUtils.linkifyText(
                            message,
                            mentions,
                            linkMessageClickedHandler,
                            rowView
                        )

                        message.setLinkTextColor(
                            ContextCompat.getColor(
                                rowView.context, R.color.action_color
                            )
                        )

                        // Visibility follows the raw message, not the rendered text. A null or ""
                        // message hides the view, and "hi" shows it.
                        message.visibility = if (relevantShared?.data?.message?.isNotEmpty() == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        viewHolderData?.let {
                            title.text = it.name
                            // The subtitle is hidden when the description is null or empty,
                            // whatever its string form was set to.
                            subtitle.text = it.description.toString()
                            subtitle.visibility =
                                if (it.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // The date line keeps no text, only a start icon: a globe when the
                            // page is public, a lock otherwise. The three zeros mean no top, end
                            // or bottom drawable.
                            date.text = ""
                            date.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                if (it.public) R.drawable.ic_globe_12dp else R.drawable.ic_lock_n200_12dp,
                                0, 0, 0
                            )

                            // The author view shows the subscription count rather than a name; a
                            // count of 42 reads "42", next to the colleagues icon.
                            val subscriptionsCount = it.subscriptions.toString()
                            author.text = subscriptionsCount
                            ViewUtils.applyIconAndSpacing(
                                author,
                                R.drawable.ic_bar_icon_colleagues,
                                R.dimen.content_margin_third
                            )
                            // The page avatar URL, initials and color are handed to the contact
                            // image loader together with both target views.
                            imgLoader.bindImage(
                                it.imageUrls?.avatar,
                                it.displayNameInitials,
                                it.color,
                                icon,
                                iconInitials
                            )
                        }
                    }
                }

                // A page post binds exactly like a page: same views, same sources, same visibility
                // rules.
                BookmarkItemType.WORKSPACE_PAGE_POST -> {

                    val mentions = bookmarkUIListItem.mentions
                    val viewHolderData = item.timelinePage ?: item.workspacePage
                    val sharedPageBinding = binding.timelineSharedPage

                    with(sharedPageBinding) {

                        val pageHeaderBindingData = binding.timelineSharedPage.headerContainer
                        pageHeaderBindingData.container.visibility = View.GONE
                        postContainer.content.countContainer.visibility = View.GONE
                        binding.sharePageTypeLayout.visibility = View.VISIBLE

                        this.timelineHeader.bindHeader(item, onClickTimelineItemAuthor)
                        val messageText =
                            relevantShared?.data?.message?.let { markwon.toMarkdown(it) }
                        message.text = messageText
                        ViewUtils.linkifyText(
                            message,
                            mentions,
                            linkMessageClickedHandler,
                            rowView
                        )
                        message.setLinkTextColor(
                            ContextCompat.getColor(
                                rowView.context, R.color.action_color
                            )
                        )
                        message.visibility =
                            if (relevantShared?.data?.message?.isNotEmpty() == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        viewHolderData?.let {
                            title.text = it.name
                            subtitle.text = it.description.toString()
                            subtitle.visibility =
                                if (it.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                            date.text = ""
                            date.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                if (it.public) R.drawable.ic_globe_12dp else R.drawable.ic_lock_n200_12dp,
                                0, 0, 0
                            )

                            val subscriptionsCount = it.subscriptions.toString()
                            author.text = subscriptionsCount
                            ViewUtils.applyIconAndSpacing(
                                author,
                                R.drawable.ic_bar_icon_colleagues,
                                R.dimen.content_margin_third
                            )
                            imgLoader.bindImage(
                                it.imageUrls?.avatar,
                                it.displayNameInitials,
                                it.color,
                                icon,
                                iconInitials
                            )
                        }
                    }
                }

                BookmarkItemType.EVENT -> {
                    val mentions = bookmarkUIListItem.mentions
                    // Every event field below is read through a null-safe call, so a missing event
                    // leaves the texts empty and the cover hidden.
                    val eventData = item.sharedEvent
                    val sharedEventBinding = binding.timelineSharedEvent

                    with(sharedEventBinding) {
                        // The event's own author block is hidden; the shared header bound below
                        // takes its place.
                        eventAuthor.container.visibility = View.GONE
                        postContainer.content.countContainer.visibility = View.GONE
                        binding.timelineSharedEvent.itemRoot.isClickable = false
                        binding.eventTypeLayout.visibility = View.VISIBLE

                        headerView.bindHeader(item, onClickTimelineItemAuthor)

                        val messageText =
                            relevantShared?.data?.message?.let { markwon.toMarkdown(it) }

                        // In the event layout, countText carries the shared message, with the same
                        // markdown, linkify and link-color steps as the page branches.
                        countText.text = messageText
                        ViewUtils.linkifyText(
                            countText,
                            mentions,
                            linkMessageClickedHandler,
                            rowView
                        )

                        countText.setLinkTextColor(
                            ContextCompat.getColor(
                                rowView.context, R.color.action_color
                            )
                        )

                        val content = relevantShared?.data?.message
                        countText.visibility = if (!content.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        val imagePath = eventData?.imageUrls?.cover

                        // A blank cover path such as "  " counts as missing and hides the image,
                        // just as null does.
                        if (!imagePath.isNullOrBlank()) {
                            imgLoader.loadPerson(imagePath).into(avatarImage)
                            avatarImage.visibility = View.VISIBLE
                        } else {
                            avatarImage.visibility = View.GONE
                        }

                        val title = eventData?.name
                        // The event name goes into linkText, the short start date into authorName
                        // and the full start date-time into descriptionText.
                        linkText.text = title

                        val startDate = eventData?.startDate
                        // Both date texts come from the same start date with the device locale. A
                        // null start date sets null text, which a TextView shows as empty.
                        val dateText = startDate
                            ?.let { eventDate ->
                                JsonMapParser.formatShortDate(
                                    dateText = eventDate, locale = Locale.getDefault()
                                )
                            }

                        authorName.text = dateText
                        val startTimeData =
                            startDate?.let { eventDate ->
                                JsonMapParser.formatDateTime(
                                    dateText = eventDate, locale = Locale.getDefault()
                                )
                            }

                        descriptionText.text = startTimeData

                        // Missing start or end dates reach the formatter as "", and a null fullDay
                        // becomes false; fullDay is passed as the readable flag.
                        val formattedDate = ResponseUtils.formatDateRange(
                            startDateTimeStamp = eventData?.startDate ?: "",
                            endDateTimeStamp = eventData?.endDate ?: "",
                            locale = Locale.getDefault(),
                            readable = eventData?.fullDay ?: false
                        )

                        timestampText.text = formattedDate
                        val place = eventData?.place
                        // The event place is shown in titleText, and a null place leaves it empty.
                        titleText.text = place
                    }
                }

                BookmarkItemType.WIKI -> {

                    val mentions = bookmarkUIListItem.mentions
                    val sharedWikiBinding = binding.timelineSharedWiki

                    with(sharedWikiBinding) {

                        val wikiHeaderBindingData = binding.timelineSharedWiki.headerContainer
                        wikiHeaderBindingData.container.visibility = View.GONE
                        postContainer.content.countContainer.visibility = View.GONE
                        // The nested post root inside the wiki layout is made non-clickable, like
                        // the other inner roots.
                        timelinePost.itemRoot.isClickable = false

                        binding.wikiTypeLayout.visibility = View.VISIBLE
                        headerView.bindHeader(item, onClickTimelineItemAuthor)

                        val messageText =
                            relevantShared?.data?.message?.let { markwon.toMarkdown(it) }

                        // The shared message goes to contentText with the same rendering and
                        // visibility rule as the other shared types.
                        contentText.text = messageText
                        ViewUtils.linkifyText(
                            contentText,
                            mentions,
                            linkMessageClickedHandler,
                            rowView
                        )
                        contentText.setLinkTextColor(
                            ContextCompat.getColor(
                                rowView.context,
                                R.color.action_color
                            )
                        )

                        val user = relevantShared?.data?.message
                        contentText.visibility = if (!user.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // A missing sender or timeline name is printed as empty text.
                        newsContent.titleView.text = String.format(
                            "%s • %s",
                            article?.sender?.displayName ?: "",
                            article?.appTimeline?.displayName ?: ""
                        )
                        // The article title is shown in the date view; source and summary stay
                        // hidden for wiki items.
                        newsContent.dateView.text = article?.title

                        newsContent.sourceView.visibility = View.GONE
                        newsContent.summaryView.visibility = View.GONE

                        // The footer icon takes the sender's avatar, initials and color, each read
                        // null-safely from the article.
                        imgLoader.bindImage(
                            article?.sender?.imageUrls?.avatar,
                            article?.sender?.displayNameInitials,
                            article?.sender?.color,
                            newsContent.footerIconView,
                            newsContent.footerTextView
                        )
                    }
                }

                BookmarkItemType.BLOG -> {
                    val mentions = bookmarkUIListItem.mentions
                    val sharedBlogBinding = binding.timelineSharedBlog

                    with(sharedBlogBinding) {
                        headerContainer.container.visibility = View.GONE
                        postContainer.content.countContainer.visibility = View.GONE
                        binding.blogShareTypeLayout.visibility = View.VISIBLE
                        // The blog layout nests a second binding with the same name, whose root is
                        // made non-clickable and whose header is bound to the item.
                        timelineSharedBlog.itemRoot.isClickable = false
                        timelineSharedBlog.timelineHeaderView.bindHeader(
                            item, onClickTimelineItemAuthor
                        )

                        val messageText =
                            relevantShared?.data?.message?.let { markwon.toMarkdown(it) }

                        sharedByText.text = messageText
                        ViewUtils.linkifyText(
                            sharedByText,
                            mentions,
                            linkMessageClickedHandler,
                            rowView
                        )
                        sharedByText.setLinkTextColor(
                            ContextCompat.getColor(
                                rowView.context,
                                R.color.action_color
                            )
                        )

                        sharedByText.visibility =
                            if (relevantShared != null && relevantShared?.data?.message?.isNotEmpty() == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        // Without an article, none of the header, teaser or thumbnail views are
                        // touched for this row.
                        article?.let {
                            val timelineContent = timelineHeader

                            // Set sender name and title
                            timelineContent.titleView.text = it.sender.displayName
                            timelineContent.dateView.text = it.title

                            //  Format relative publish time
                            val relativePublishedTime = it.publishDate?.let { publishDate ->
                                JsonMapParser.formatRelativeTime(
                                    dateTimeStr = publishDate, resources = rowView.context.resources
                                )
                            } ?: ""
                            timelineContent.sourceView.text = relativePublishedTime

                            // Set teaser text
                            timelineContent.summaryView.text = it.teaserText

                            // Load author icon
                            imgLoader.bindImage(
                                it.sender.imageUrls.avatar,
                                it.sender.displayNameInitials,
                                it.sender.color,
                                timelineContent.footerIconView,
                                timelineContent.footerTextView
                            )

                            // Load teaser image (lifecycle-aware)
                            val thumbnailView = timelineContent.thumbnailView

                            val teaserImage = it.teaserImageWide

                            if (teaserImage != null) {
                                // The teaser URL is built from the wide teaser image itself. Its
                                // sender and file ids are passed as strings, and the holder's
                                // lifecycle owner scopes the load.
                                val imageUrl =
                                    teaserImage.buildTeaserImageUrl()

                                imgLoader.loadWithListener(
                                    url = imageUrl,
                                    senderId = teaserImage.senderId.toString(),
                                    fileId = teaserImage.fileId.toString(),
                                    lifecycleOwner = this@TimelineItemViewHolder.lifecycleOwner,
                                    fallback = imgLoader.loadPerson(imageUrl)
                                ).into(thumbnailView)
                                thumbnailView.visibility = View.VISIBLE
                            } else {
                                // With no wide teaser, the thumbnail is hidden so a recycled row
                                // drops its old image.
                                thumbnailView.visibility = View.GONE
                            }

                        }

                    }
                }

                BookmarkItemType.STORY -> {
                    val storyPostBindingData = binding.timelineStoryPost
                    with(storyPostBindingData) {

                        this.itemRoot.isClickable = false
                        val storyHeaderView =
                            storyPostBindingData.storyHeaderView

                        // The story header's footer and the post count container are hidden for
                        // stories.
                        storyHeaderView.binding.footerView.visibility = View.GONE
                        postContainer.content.countContainer.visibility = View.GONE

                        // Show or hide story content layout based on readConfirmation
                        val isStoryConfirmed = item.readConfirmation == true
                        val storyContentLayout = binding.timelineStoryPost.storyContentLayout
                        storyContentLayout.visibility = if (isStoryConfirmed) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // Determine if story has been read
                        val hasBeenRead = item.readConfirmed == true
                        val storyMediaLayout = binding.timelineStoryPost.storyMediaLayout
                        val storyFooterLayout = binding.timelineStoryPost.storyFooterLayout

                        // Update visibility of related layouts
                        if (hasBeenRead) {
                            storyFooterLayout.visibility = View.VISIBLE
                            storyMediaLayout.visibility = View.GONE
                        } else {
                            storyFooterLayout.visibility = View.GONE
                            storyMediaLayout.visibility = View.VISIBLE
                        }

                        // renderDetails hides this header, so a row last bound as a post needs it
                        // shown again here before its content is set.
                        storyHeaderView.visibility = View.VISIBLE
                        storyHeaderView.setContent(item)

                        // Set up ComposeView with localized strings
                        val translations = translationsRepository as TranslationsRepositoryImpl
                        val readMoreText = translations.getString(
                            R.string.timeline_read_more
                        )
                        val translateText = translations.getString(
                            R.string.translate
                        )
                        // The holder serves as both read and translate listener of the muted
                        // sender label, which also receives the whole item.
                        binding.timelineStoryPost.composeView.setContent {
                            MutedSenderLabel(
                                readMoreText = readMoreText,
                                translateText = translateText,
                                item = item,
                                readClickListener = this@TimelineItemViewHolder,
                                translateClickListener = this@TimelineItemViewHolder
                            )
                        }
                    }
                }

                BookmarkItemType.SURVEY -> {
                    // The survey branch works on the survey binding directly. Title, content and
                    // button text come straight from the item, and the survey header is hidden.
                    binding.surveyTypeLayout.visibility = View.VISIBLE
                    postContainer.content.countContainer.visibility = View.GONE
                    val surveyItemBinding = binding.surveyItem
                    val surveyBinding = surveyItemBinding.surveyBinding
                    surveyBinding.titleText.text = item.title
                    surveyBinding.contentText.text = item.content
                    val buttonTitle = item.surveyButtonText
                    surveyBinding.respondButton.text = buttonTitle
                    val headerBinding = surveyItemBinding.headerBinding
                    headerBinding.itemRoot.visibility = View.GONE
                    // The respond button reports code 2 with the item, separate from the card's 0
                    // and the remove action's 1.
                    surveyBinding.respondButton.setOnClickListener(
                        BookmarkItemClickListener(
                            this@TimelineItemViewHolder, item, 2
                        )
                    )
                }

                else -> {
                    // Types without their own branch fall back to the post layout.
                    renderDetails(
                        item, bookmarkUIListItem.mentions, coilImageLoader, imageUrlFormatter, bookmarkListener
                    )
                }
            }

            // A new listener per bind captures the current item, so a recycled row never reports
            // the item it showed before. The card uses code 0.
            binding.bookmarkCard.setOnClickListener(
                BookmarkItemClickListener(
                    this@TimelineItemViewHolder,
                    item,
                    0
                )
            )

            // The remove action reports code 1 with the same item.
            binding.removeItemLayout.setOnClickListener(
                BookmarkItemClickListener(
                    this@TimelineItemViewHolder,
                    item,
                    1
                )
            )
        }
    }

    /**
     * Binds a post-style item into the timeline post layout. It takes its loaders, URL resolver
     * and listener as arguments, while the header and link handling use the holder's fields. The
     * message is rendered and trimmed into likesCounter, and commentsCounter flags a truncated
     * message. Locally stored images go to a gallery composable in likeButton, and polls go to
     * shareButton when the feature is on. Links, videos and the remaining attachments fill the
     * comments list through a fresh preview adapter.
     */
    fun renderDetails(
        item: SavedBookMarkItem,
        mentions: List<*>?,
        coilImageLoader: coil.ImageLoader,
        imageUrlFormatter: BaseUrlResolver,
        bookmarkListener: BookmarkItemListener,
    ) {
        val postContainer = binding.timelinePost
        val storyContainer = binding.timelineStoryPost
        // Hiding the story header keeps a row last used for a story from showing it over a post.
        storyContainer.storyHeaderView.visibility = View.GONE
        postContainer.content.countContainer.visibility = View.GONE

        // Fresh params with full width, wrapped height and zero margins replace the card's layout
        // params on every call.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)

        with(postContainer) {  // content view

            this.card.layoutParams = params
            val bindingData = postContainer.footer
            // The post header lives inside the footer binding, and the avatar block is hidden in
            // its place.
            bindingData.timelineHeader.bindHeader(item, onClickTimelineItemAuthor)
            this.avatar.container.visibility = View.GONE
            binding.postTypeLayout.visibility = View.VISIBLE

            this.itemRoot.isClickable = false

            // A null message is rendered as empty text.
            val messageText = JsonMapParser.trimTrailingWhitespace(
                item.message?.toString().orEmpty()
                    .let { markwon.toMarkdown(it) }
            )

            val context = binding.root.context

            // A new non-scrolling layout manager is set on each bind.
            val commentLayoutManager = NonScrollingLinearLayoutManager(context)
            bindingData.commentsList.layoutManager = commentLayoutManager
            // Removing the decoration before adding it keeps a rebound row from stacking the same
            // spacing twice.
            bindingData.commentsList.removeItemDecoration(spacingItemDecoration)
            bindingData.commentsList.addItemDecoration(spacingItemDecoration)
            // A new preview adapter is created per bind; the code below reads it back from the
            // list by cast.
            val previewAdapter = TimelinePreviewAdapter(
                imgLoader, linkMessageClickedHandler
            )
            bindingData.commentsList.adapter = previewAdapter

            // Both conditions must hold: a null timelinePoll counts as false, and the poll
            // composable is shown only while the feature manager enables polls.
            if ((item.timelinePoll == true) && (featureManager.isPollsEnabled())) {
                bindingData.shareButton.visibility = View.VISIBLE
                bindingData.shareButton.setContent {
                    CoyoPollView(
                        item, bookmarkListener, this@TimelineItemViewHolder
                    )
                }
            } else {
                bindingData.shareButton.visibility = View.GONE
            }

            bindingData.likesCounter.text = messageText
            ViewUtils.linkifyText(
                bindingData.likesCounter,
                mentions,
                linkMessageClickedHandler,
                rowView
            )
            bindingData.likesCounter.setLinkTextColor(
                ContextCompat.getColor(
                    rowView.context, R.color.action_color
                )
            )
            // commentsCounter shows only when the text ends with the character whose code is 8230.
            // The empty check runs first, so last() is never called on empty text.
            bindingData.commentsCounter.visibility =
                if (messageText.isNotEmpty() && messageText.last() == 8230.toChar()) View.VISIBLE else View.GONE

            val attachments = item.attachments

            // When attachments is null, likeButton is hidden.
            if (attachments != null) {
                // Images count for the gallery only when stored locally. The same test, negated at
                // 688, sends every other attachment to the preview list, so each attachment lands
                // in exactly one place.
                val imageAttachments = attachments.filter { (it).isImage() && (it).isStoredLocally() }

                if (imageAttachments.isNotEmpty()) {
                    val images = imageAttachments.map { (it).toImageSource() }
                    // The gallery composable receives the image sources, the coil loader and URL
                    // formatter passed in, with the holder as back-click listener.
                    bindingData.likeButton.setContent {
                        ComposerFragmentHost(
                            images = images,
                            coilImageLoader = coilImageLoader,
                            urlFormatter = imageUrlFormatter,
                            backClickListener = this@TimelineItemViewHolder
                        )
                    }
                    bindingData.likeButton.visibility = View.VISIBLE
                } else {
                    bindingData.likeButton.visibility = View.GONE
                }
            } else {
                // A null attachment list hides the gallery and adds nothing to the previews.
                bindingData.likeButton.visibility = View.GONE
            }

            // Preview order is fixed: link previews by id, then video previews by position, then
            // non-image attachments. Two links and one remote image give three rows, links first.
            val previews = mutableListOf<Any>()

            // Add sorted linkPreviews
            item.linkPreviews?.let { linkPreviews ->
                val sorted = linkPreviews.sortedBy { (it).id }
                previews.addAll(sorted)
            }

            // Add sorted videoPreviews
            item.videoPreviews?.let { videoPreviews ->
                val sorted = videoPreviews.sortedBy { (it).position }
                previews.addAll(sorted)
            }

            // Add attachments not shown in the image gallery
            attachments?.let {
                // Example: a local image, a remote image and a document give one gallery image and
                // two preview rows.
                val nonImageAttachments = it.filterNot { attachment ->
                    (attachment).isImage() && (attachment).isStoredLocally()
                }
                previews.addAll(nonImageAttachments)
            }

            // Submit to adapter
            if (previews.isNotEmpty()) {
                bindingData.commentsList.visibility = View.VISIBLE
                // Assigning items and then notifying redraws the whole preview list from this
                // item's previews.
                val linkPreviewAdapter = bindingData.commentsList.adapter as TimelinePreviewAdapter
                linkPreviewAdapter.items = previews
                linkPreviewAdapter.notifyDataSetChanged()
            } else {
                // With no previews the list is hidden; the fresh adapter keeps no items from the
                // row's previous binding.
                bindingData.commentsList.visibility = View.GONE
            }
        }
    }

}
