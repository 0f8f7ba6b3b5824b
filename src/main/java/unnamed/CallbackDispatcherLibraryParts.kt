package unnamed

import androidx.core.content.ContextCompat
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import androidx.compose.runtime.MutableState
import communities.CommunityClickListener
import actions.ViewAction
import adapter.ItemListAdapter
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import androidx.lifecycle.o0_2
import c2.m1_2
import calendar.CalendarContent
import calendar.CalendarFragment
import chat.MessageViewHolder
import chat.ScrollController
import chat.ScrollMode
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import communities.CommunitiesAdapter
import app.communities.ui.CommunitiesListFragment
import app.communities.ui.CommunityInfoFragment
import contact.ContactField
import contact.ContactInfoFragment
import contactslist.ContactSelectedCallback
import core.Navigator
import databinding.CalendarFragmentBinding
import databinding.CategoryChipBinding
import databinding.CommunitiesListBinding
import app.databinding.CommunityInfoBinding
import databinding.CommunityInfoBindingImpl
import databinding.FileDetailsBinding
import databinding.GlobalSearchHeaderBinding
import databinding.ItemListFragmentBinding
import databinding.WikiListFragmentBinding
import download.DownloadResult
import download.Extensions
import eventlist.EventAttendanceUpdater
import eventlist.EventItemLambda
import eventlist.SaveEventTask
import events.EventListFragment
import formatting.DateFormatter
import globalsearch.GlobalSearchFragment
import globalsearch.GlobalSearchTranslationsUIModel
import globalsearch.SearchObserver
import itemlist.ItemListFragment
import java.io.File
import java.io.IOException
import k2.c_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import l1.v0_2
import common.CallbackAdapter
import app.communities.ui.CommunityActionListener
import listeners.FragmentClickListener
import app.logging.Logger as AppLogger
import app.content.Contact
import model.Event
import model.Member
import n3.g2_2
import q1.t_2
import q1.w_2
import resource.Loading
import app.api.Resource
import resource.Success
import rx.RxFunction
import state.ListState
import app.db.migration.AttachmentMessageItem
import ui.ViewExtensions
import app.filechooser.FileChooserChromeClient
import wiki.GroupedCallback
import wiki.RevisionCallback
import wiki.WikiArticleCallback
import wiki.WikiArticleDataSourceFactory
import wiki.WikiArticleFragment
import app.wiki.WikiClickListener
import wiki.WikiListAdapter
import wiki.WikiListFragment
import wiki.WikiRunnable
import app.data.k7_2
import app.data.t4_2
import app.data.v1_2

/**
 * Another version's screen callbacks (CallbackDispatcher's kinds that no app file builds), moved
 * verbatim out of CallbackDispatcher.kt.
 */
class CallbackDispatcherLibraryParts(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?) -> Any? {

    /**
     * Convenience constructor for the camera-capture result branch; note the argument order is
     * swapped so the view model lands in primary and the URI holder in secondary, matching the
     * casts in branch 28.
     */
    constructor(cameraImageUri: MutableState<*>, viewModel: CreatePollOrKudosViewModel) : this(28, viewModel, cameraImageUri)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // CallbackDispatcher's kind 28 (moved verbatim): no app file builds it.
            28 -> {
                val viewModel = primary as CreatePollOrKudosViewModel
                @Suppress("UNCHECKED_CAST")
                val cameraImageUri = secondary as MutableState<Uri?>
                val captureSuccess = value as Boolean
                // A failed capture is reported; a successful capture with no stored URI adds
                // nothing.
                if (captureSuccess) {
                    cameraImageUri.value?.let { uri ->
                        viewModel.addImage(true, uri)
                    }
                } else {
                    Extensions.reportException(Exception("Camera capture failed"))
                }
                Unit
            }

            0 -> {
                val dorIcon = primary as View
                val contactList = secondary as m1_2<*>
                // The listener object is both registered on the view tree and handed to the
                // returned holder, so the holder can remove the same instance later.
                val tour = ContactsHomeLaunchBlock(dorIcon, contactList)
                dorIcon.viewTreeObserver.addOnGlobalLayoutListener(tour)
                ComposerFragmentHost(0, dorIcon, tour)
            }

            1 -> {
                val callback = primary as FileChooserChromeClient
                @Suppress("UNCHECKED_CAST")
                val filePathCallback = secondary as ValueCallback<Array<Uri>>
                // The value is the permission grant result; only true proceeds to build the
                // chooser.
                val granted = value as Boolean
                if (granted) {
                    // Any earlier pending callback is completed with null first, so a previous
                    // file chooser request never stays waiting when a new one replaces it.
                    callback.filePathCallback?.onReceiveValue(null)
                    callback.filePathCallback = filePathCallback
                    val fragment = callback.fragmentRef.get()
                    // The fragment is held weakly; if it is gone there is no activity and nothing
                    // is launched, though the callback has already been stored.
                    val activity = fragment?.X()
                    if (activity != null) {
                        var cameraImage: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The camera option is offered only when some activity can handle the
                        // capture intent.
                        if (cameraImage.resolveActivity(activity.packageManager) != null) {
                            var photoFile: File?
                            try {
                                photoFile = FileChooserChromeClient.createImageFile()
                                // The extra is filled from cameraImagePath before that path is
                                // reassigned below, so it carries the previous value, or null on
                                // the first request.
                                cameraImage.putExtra("PhotoPath", callback.cameraImagePath)
                            } catch (e: IOException) {
                                AppLogger.instance.error("Unable to create Image File", e)
                                photoFile = null
                            }
                            if (photoFile != null) {
                                // The stored path gets a file: prefix so it can later be compared
                                // with or parsed as a URI string.
                                callback.cameraImagePath = "file:" + photoFile.absolutePath
                                cameraImage.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                            } else {
                                // When the image file cannot be created, the camera option is
                                // dropped rather than offered without an output target.
                                cameraImage = null
                            }
                        }
                        val fileChooser = Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            // Kotlin binds and tighter than or, so this is (flags and READ) or
                            // WRITE: the read-grant bit survives only if it was already set, and
                            // the write grant is always added.
                            flags = flags and Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            type = "*/*"
                        }
                        // With no camera intent, an empty array is passed so the chooser shows
                        // only the file picker.
                        val extraIntents = if (cameraImage != null) {
                            arrayOf(cameraImage)
                        } else {
                            arrayOf<Intent>()
                        }
                        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                            putExtra(Intent.EXTRA_INTENT, fileChooser)
                            putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                            putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
                        }
                        // The fragment is looked up again rather than reused, so the launch is
                        // skipped if it was released meanwhile; request code 1 must match the
                        // fragment's result handling.
                        callback.fragmentRef.get()?.startActivityForResult(chooserIntent, 1)
                    }
                } else {
                    val fragment = callback.fragmentRef.get()
                    if (fragment != null) {
                        com.bumptech.glide.UiHelpers.showToast(fragment.I0(), R.string.camera_photos_permission_denied)
                    }
                }
                Unit
            }

            2 -> {
                val binding = primary as ItemListFragmentBinding
                val fragment = secondary as ItemListFragment
                val users = value as List<*>
                // Empty list shows the empty-state view; the adapter still receives the list in
                // both cases so stale rows are cleared.
                if (users.isEmpty()) {
                    binding.emptyState.visibility = View.VISIBLE
                } else {
                    binding.emptyState.visibility = View.GONE
                }
                (fragment.adapter.value as ItemListAdapter).B(users)
                Unit
            }

            3 -> {
                val fragment = primary as WikiListFragment
                val binding = secondary as WikiListFragmentBinding
                val attachments = value as t4_2<*>
                // When no items arrive, the loading view is hidden as well so the empty view is
                // not covered.
                if (!attachments.isEmpty()) {
                    (fragment.adapter.value as WikiListAdapter).A(attachments)
                    fragment.binding.recycler.visibility = View.VISIBLE
                    fragment.binding.emptyView.visibility = View.GONE
                } else {
                    fragment.binding.recycler.visibility = View.GONE
                    fragment.binding.emptyView.visibility = View.VISIBLE
                    fragment.binding.loadingView.visibility = View.GONE
                }
                // Only clears the refresh indicator if it is currently active.
                if (binding.swipeRefresh.L) binding.swipeRefresh.isRefreshing = false
                Unit
            }

            4 -> {
                val fragment = primary as WikiArticleFragment
                val fromNotification = secondary as Boolean?
                @Suppress("UNCHECKED_CAST")
                val (appResult, dataResult) = value as Pair<Resource<*>?, Resource<*>?>
                // Error, missing data and author presence are derived independently, so an error
                // can be shown alongside hidden content; a null result counts as no data.
                val hasArticleError = dataResult?.error != null
                val hasNoData = (dataResult?.dataOrNull() as WikiArticle?) == null
                val hasAuthor = (dataResult?.dataOrNull() as WikiArticle?)?.author != null
                val binding = fragment.binding
                binding.errorView.visibility = if (hasArticleError) View.VISIBLE else View.GONE
                binding.articleContent.visibility = if (hasNoData) View.GONE else View.VISIBLE
                binding.authorContainer.visibility = if (!hasNoData && hasAuthor) View.VISIBLE else View.GONE
                binding.articleHeader.visibility = if (hasNoData) View.GONE else View.VISIBLE
                binding.articleFooter.visibility = if (hasNoData) View.GONE else View.VISIBLE
                val app = appResult?.dataOrNull() as AppResponse?
                fragment.app = app
                // articleLoaded guards the one-time setup below: observers and paging are created
                // once per fragment, even though this callback fires on every new pair of results.
                // Both the app and article results must be present first.
                if (!fragment.articleLoaded && app != null && dataResult != null) {
                    val article = dataResult.dataOrNull() as WikiArticle?
                    if (article != null) {
                        fragment.articleLoaded = true
                        fragment.article = article
                        fragment.viewModel.articleState.f(fragment.f0(), CallbackAdapter(6, WikiArticleCallback(fragment, 7)))
                        val binding2 = fragment.binding
                        val wikiArticle = fragment.article
                        if (wikiArticle != null) {
                            binding2.modifiedText.text = wikiArticle.modified?.let { DateFormatter.formatDate(it, fragment.d0()) } ?: ""
                            binding2.titleText.text = wikiArticle.title
                        }
                        if (fragment.article?.author == null) {
                            fragment.binding.authorContainer.visibility = View.GONE
                        } else {
                            // Only "user", "page" and "workspace" author types bind an avatar; any
                            // other type leaves the container visible but unbound, still with a
                            // click listener.
                            when (fragment.article?.author?.typeName) {
                                "user" -> {
                                    fragment.article?.author?.also { author ->
                                        val binding3 = fragment.binding
                                        fragment.imageLoader.loadAvatar(author.imageUrls.avatar, author.displayNameInitials, author.color, binding3.avatar.avatarImage, binding3.avatar.initialsText)
                                        binding3.verifiedBadge.visibility = View.GONE
                                        binding3.authorName.text = author.displayName
                                        fragment.viewModel.authorState.f(fragment.f0(), CallbackAdapter(6, BindingCallback(binding3, 7)))
                                    }
                                }

                                "page", "workspace" -> {
                                    val binding3 = fragment.binding
                                    val sender = fragment.sender
                                    // Page and workspace authors are shown from the fragment's
                                    // sender, not the article author, and each field may be null.
                                    fragment.imageLoader.loadAvatar(sender?.imageUrls?.avatar, sender?.displayNameInitials, sender?.color, binding3.avatar.avatarImage, binding3.avatar.initialsText)
                                    val isVerified = fragment.sender?.isVerified == true
                                    binding3.verifiedBadge.visibility = if (isVerified) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                    fragment.viewModel.senderState.f(fragment.f0(), CallbackAdapter(6, BindingCallback(binding3.verifiedBadge, 8)))
                                }
                            }
                            fragment.binding.authorContainer.setOnClickListener(WikiClickListener(fragment, 3))
                        }
                        fragment.showArticle(article)
                        val viewModel = fragment.viewModel
                        // A missing sender id becomes an empty string so the data source always
                        // receives a non-null value.
                        val senderId = article.senderId ?: ""
                        val appId = article.appId
                        val containerId = article.id
                        val repository = viewModel.repository
                        val dataSourceFactory = WikiArticleDataSourceFactory(repository, appId, senderId, containerId, true)
                        val config = repository.pagingConfig
                        // Builds the paged comment list on the IO executor and delivers it on the main thread
                        val fetchDispatcher = o.b_2.d.asCoroutineDispatcher()
                        // Pages are loaded on one executor-backed dispatcher and delivered on
                        // another; the same fetch dispatcher is passed to both the factory and the
                        // pager.
                        val pagingSourceFactory = k7_2(fetchDispatcher, v0_2(22, fetchDispatcher, dataSourceFactory))
                        val notifyDispatcher = o.b_2.c.asCoroutineDispatcher()
                        val comments = v1_2(GlobalScope, config, null, pagingSourceFactory, notifyDispatcher, fetchDispatcher)
                        comments.f(fragment.f0(), CallbackAdapter(6, WikiArticleCallback(fragment, 8)))
                        val commentsFragment = fragment.Y().D(R.id.commentsFragment) as CommentsFragment?
                        if (commentsFragment != null) {
                            commentsFragment.setArticle(article)
                            fragment.updateComments()
                            val hasCommentPermission = commentsFragment.viewModel.canComment()
                            commentsFragment.binding.socialComponents.getBinding().commentAction.visibility = if (hasCommentPermission) View.VISIBLE else View.GONE
                        }
                        // Only when opened from a notification and the article allows commenting
                        // does it jump straight into the comment thread, optionally at
                        // mainCommentId.
                        if (fromNotification == true) {
                            val permissions = article.permissions
                            if (permissions != null && permissions.comment == true) {
                                val mainCommentId = fragment.X?.getString("mainCommentId")
                                Navigator.openComments(fragment.navigator(), mainCommentId, false, true)
                            }
                        }
                        // Delayed by 100 ms so the scroll runs after the newly bound content has
                        // laid out.
                        fragment.binding.scrollView.postDelayed(WikiRunnable(fragment, 1), 100)
                        val revisionNumber = article.revisionNumber
                        val revisionAppId = article.appId
                        fragment.viewModel.revisionState.f(fragment.f0(), CallbackAdapter(6, RevisionCallback(fragment, revisionNumber, revisionAppId, 0)))
                        fragment.viewModel.commentState.f(fragment.f0(), CallbackAdapter(6, WikiArticleCallback(fragment, 9)))
                    }
                }
                Unit
            }

            5 -> {
                val presenter = primary as ScrollController
                var index = secondary as Int
                // Applies only once: after scrolling to the first unread message the mode
                // switches, so later updates follow the last-message rule instead.
                if (presenter.scrollMode == ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE) {
                    // A negative index, such as when no unread message is found, is clamped to the
                    // top.
                    if (index < 0) index = 0
                    presenter.scrollToPosition(index)
                    presenter.scrollMode = ScrollMode.SCROLL_TO_LAST_MESSAGE
                }
                Unit
            }

            9 -> {
                val callback = primary as MessageViewHolder
                val attachment = secondary as AttachmentMessageItem
                // Opens the attachment only when it is downloaded or already cached; other results
                // are ignored.
                if (value == DownloadResult.completed || value == DownloadResult.cached) {
                    callback.openAttachment(attachment.attachmentId)
                }
                Unit
            }

            10 -> {
                val viewModel = primary as ChannelGroupDetailsViewModel
                val contactName = secondary as String
                viewModel.repository.updateMembers(
                    viewModel.channelId,
                    contactName,
                    (viewModel.members.d() as t4_2<*>?)?.map { (it as Member).id } ?: emptyList(),
                )
            }

            12 -> {
                val fragment = primary as CommunitiesListFragment
                val binding = secondary as CommunitiesListBinding
                val items = value as t4_2<*>?
                val state = if (items != null && !items.isEmpty()) {
                    ListState.FILLED
                } else {
                    ListState.EMPTY
                }
                // Dispatches on the state's ordinal, so this relies on the ListState declaration
                // order (0, 1, 2); since only FILLED and EMPTY are produced here, the mapping must
                // stay aligned with that order.
                when (state.ordinal) {
                    0 -> binding.emptyStateContainer.visibility = View.GONE
                    1 -> {
                        // While searching, both empty-state messages are hidden so an empty search
                        // result shows neither the invitations nor the communities text.
                        if (fragment.viewModel.searchActive.d() == false) {
                            binding.invitationsEmptyView.visibility = if (fragment.viewModel.localType == CommunityLocalType.INVITATIONS) View.VISIBLE else View.GONE
                            binding.communitiesEmptyView.visibility = if (fragment.viewModel.localType == CommunityLocalType.INVITATIONS) View.GONE else View.VISIBLE
                        } else {
                            binding.invitationsEmptyView.visibility = View.GONE
                            binding.communitiesEmptyView.visibility = View.GONE
                        }
                        binding.emptyStateContainer.visibility = View.VISIBLE
                        (fragment.adapter.value as CommunitiesAdapter).A(items)
                    }

                    2 -> {
                        binding.emptyStateContainer.visibility = View.GONE
                        val recycler = binding.communitiesActivityRecycler
                        // Checked before the new items are applied: the scroll is restored only if
                        // the list was not scrolled and already held items.
                        val restoreScroll = !Extensions.isScrolled(recycler) && (fragment.adapter.value as CommunitiesAdapter).M.c() > 0
                        (fragment.adapter.value as CommunitiesAdapter).A(items)
                        if (restoreScroll) ViewExtensions.runWhenReady(recycler, ViewAction(22))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Search-active is reset after every update, so the next empty result shows the
                // normal empty-state text.
                fragment.viewModel.searchActive.j(false)
                Unit
            }

            14 -> {
                val binding = primary as CommunityInfoBinding
                val fragment = secondary as CommunityInfoFragment
                val community = value as Community?
                binding.nameText.text = community?.name
                binding.descriptionText.text = community?.description
                binding.detailsText.text = community?.let {
                    val memberCount = it.memberCount
                    // Details text reads as visibility, a dot separator and the pluralised member
                    // count; a visibility other than "PRIVATE" on a non-public community is
                    // labelled protected.
                    if (it.isPublic) {
                        String.format(
                            "%s %s %s",
                            fragment.d0().getString(
                                R.string.shared_public,
                            ),
                            fragment.e0(
                                R.string.dot,
                            ),
                            fragment
                                .d0()
                                .getQuantityString(
                                    R.plurals.community_members_count,
                                    memberCount,
                                    fragment.numberFormat.format(
                                        memberCount,
                                    ),
                                ),
                        )
                    } else {
                        String.format(
                            "%s %s %s",
                            fragment.d0().getString(
                                if (it.visibility == "PRIVATE")
                                    R.string.shared_private
                                else
                                    R.string.shared_protected,
                            ),
                            fragment.e0(
                                R.string.dot,
                            ),
                            fragment
                                .d0()
                                .getQuantityString(
                                    R.plurals.community_members_count,
                                    memberCount,
                                    fragment.numberFormat.format(
                                        memberCount,
                                    ),
                                ),
                        )
                    }
                }.orEmpty()
                // Old chips are removed first so repeated updates do not duplicate categories.
                binding.categoriesGroup.removeAllViews()
                community?.categories?.map { category ->
                    binding.categoriesGroup.addView(
                        CategoryChipBinding.inflate(fragment.a0(), null, false)
                            .apply {
                                categoryName.text = category.name
                            }.root,
                    )
                }
                // Settings are shown only when the community explicitly grants manage permission;
                // a null permission hides them.
                ViewExtensions.setVisible(
                    fragment.binding.settingsContainerBackground,
                    community?.permissions?.manage == true,
                )
                val settingsTitle = (fragment.viewModel.value as CommunityInfoViewModel)
                    .textFor(
                        R.string.settings_title,
                    )
                // Binds the settings title and schedules a rebind of the layout
                val bindingImpl = fragment.binding as CommunityInfoBindingImpl
                bindingImpl.V0(0, settingsTitle)
                bindingImpl.settingsTitle = settingsTitle
                synchronized(bindingImpl) {
                    // Marks the title binding dirty under the binding's lock, which is also used
                    // elsewhere, before requesting a rebind.
                    bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
                }
                bindingImpl.n0(34)
                bindingImpl.S0()
                fragment.binding.settingsContainer.setOnClickListener(
                    FragmentClickListener(fragment, 10),
                )
                (fragment.viewModel.value as CommunityInfoViewModel)
                    .settingsVisible
                    .f(fragment.f0(), CallbackAdapter(23, BindingCallback(binding, 23)))
                // A null category list counts as empty and hides the section.
                binding.categoriesSection.visibility = if (
                    community != null && (community.categories?.isEmpty() ?: true).not()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Only approved members and admins see the members button.
                if (
                    community?.membershipStatus == MembershipStatus.APPROVED ||
                    community?.membershipStatus == MembershipStatus.ADMIN
                ) {
                    binding.membersButton.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(CommunityActionListener(8, fragment, community))
                    }
                } else {
                    binding.membersButton.visibility = View.GONE
                }
                Unit
            }

            15 -> {
                val fragment = primary as ContactInfoFragment
                val permission = secondary as ContactField
                val resourceName = value as String
                (fragment.viewModel.contact.d() as Contact?)?.valueFor(permission.key)?.let { resultCommand ->
                    fragment.intentLauncher().openWithChooser(
                        resultCommand,
                        fragment.d0().getString(
                            R.string.shared_choose_app,
                        ),
                    )
                }
                Unit
            }

            16 -> {
                val contact = primary as Contact
                val viewModel = secondary as ContactDetailsViewModel
                val addresses = value as Map<*, *>?
                Contact.copyWithDefaults(contact, null, null, null, null, null, null, null, null, null, addresses, null, -1, 495).also {
                    viewModel.editMode.d() == true
                }
            }

            17 -> {
                val viewModel = primary as CreateChannelContactsListViewModel
                val contact = secondary as Contact
                val request = viewModel.repository.createChannel(contact)
                hp.h_2(
                    request,
                    RxFunction(
                        15,
                        ContactSelectedCallback(
                            viewModel,
                            3,
                        ),
                    ),
                    1,
                )
            }

            18 -> {
                val fragment = primary as EventListFragment
                val event = secondary as Event
                val eventId = value as String
                fragment.navigator().openEvent(eventId, event.senderId)
                Unit
            }

            19 -> {
                val events = primary as List<*>
                @Suppress("UNCHECKED_CAST")
                val onEventAction = secondary as (Any?, Any?) -> Any?
                val lazyListScope = value as w_2
                val itemContent = EventItemLambda(0, onEventAction, events)
                (lazyListScope as q1.h_2).l(events.size, null, t_2.L, c_2(true, 414025721, itemContent))
                Unit
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                val onEventAction = primary as (Any?, Any?) -> Any?
                val status = secondary as EventStatus
                onEventAction.invoke(status, value as Event)
                Unit
            }

            21 -> {
                val launcher = primary as EventAttendanceUpdater
                @Suppress("UNCHECKED_CAST")
                val eventAttendees = secondary as m1_2<Any?>
                val savedEvent = value as Event
                // The attendee state is updated immediately, before the save task runs.
                eventAttendees.value = savedEvent.attendanceStatus
                launcher.event = savedEvent
                launcher.scope.launch(block = SaveEventTask(launcher, null))
                Unit
            }

            22 -> {
                val activity = primary as FileDetailsActivity
                val binding = secondary as FileDetailsBinding?
                val likeResponse = value as LikeCountResponse?
                if (likeResponse != null) {
                    // Non-null cast: fails if the comments fragment is not attached when a like
                    // count arrives.
                    val commentsFragment = activity.E0.C().D(R.id.fileDetailsCommentsFragment) as CommentsFragment
                    commentsFragment.binding.socialComponents.setLikeCount(likeResponse.count)
                    binding?.socialComponents?.also { comp ->
                        val likedBySender = likeResponse.likedBySender
                        comp.updateReaction(likeResponse.senderReaction, activity.sharedPrefsStorage.reactionSettings(), likedBySender)
                    }
                    ((activity.viewModel.details.d() as Resource<*>?)?.dataOrNull() as FileDetails?)?.also { fd ->
                        activity.bindFileDetails(fd, likeResponse)
                    }
                }
                Unit
            }

            23 -> {
                val viewModel = primary as FileDetailsViewModel
                val observer = secondary as o0_2<*>
                val actionState = value as Resource<*>?
                viewModel.detailsResult.m(actionState)
                // The observer stays attached only while loading and is removed after the first
                // final result.
                if (actionState !is Loading) {
                    viewModel.detailsResult.o(observer)
                }
                Unit
            }

            24 -> {
                val binding = primary as GlobalSearchHeaderBinding
                val fragment = secondary as GlobalSearchFragment
                val translations = value as GlobalSearchTranslationsUIModel
                binding.apply {
                    titleText.text = translations.searchHint
                }
                fragment.viewModel.searchTypes.f(
                    fragment.f0(),
                    SearchObserver(
                        0,
                        GroupedCallback(
                            3,
                            binding,
                            fragment,
                            translations,
                        ),
                    ),
                )
                Unit
            }

            26 -> {
                val binding = primary as CalendarFragmentBinding
                val fragment = secondary as CalendarFragment
                val months = value as List<*>
                binding.composeView.apply {
                    setViewCompositionStrategy(
                        g2_2.I,
                    )
                    setContent(
                        c_2(
                            true,
                            -323880824,
                            CalendarContent(
                                months,
                                fragment,
                                1,
                            ),
                        ),
                    )
                }
                Unit
            }

            27 -> {
                val viewModel = primary as HomepageViewModel
                val documents = secondary as o0_2<*>
                when (val config = value as Resource<*>?) {
                    is Loading ->
                        viewModel.isLoading.j(true)
                    is Success -> {
                        // The source is detached before the new pages are posted, so later
                        // emissions from it cannot overwrite this result; on error it is detached
                        // with the previous pages kept.
                        viewModel.homepages.o(documents)
                        (config.content as List<*>?)?.also { pages ->
                            viewModel.homepages.j(pages)
                        }
                        viewModel.isLoading.j(false)
                    }

                    else ->
                        viewModel.also {
                            it.homepages.o(documents)
                            it.isLoading.j(false)
                        }
                }
                Unit
            }

            else -> throw IllegalArgumentException()
        }
    }
}
