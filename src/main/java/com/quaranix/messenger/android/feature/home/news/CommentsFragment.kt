/*
 * Shows the comment thread of one target together with a composer for writing comments with
 * attachments. setCommentable hands the target to CommentsViewModel, and the view model's LiveData
 * (paged comments, counts, like state, permissions, uploads, toasts) drive the views wired in
 * onViewCreated. User actions come back through the listener interfaces the fragment implements
 * and become view-model calls or navigator calls. Attachments come from the system photo picker,
 * the ImagePicker gallery or camera, or a document chooser, and each path ends in an upload call
 * on the view model. The host screens call the public methods, and those that touch binding need
 * the view to exist.
 */
package com.quaranix.messenger.android.feature.home.news

import base.BaseActivity
import app.content.actions.FeatureManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.ui.AttachmentPreviewAdapter
import app.channel.ui.ActionCallback
import allapps.HiltFragmentBase
import androidx.activity.result.PickVisualMediaRequest
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.news.PostChangeListener
import app.news.PostErrorListener
import app.news.CommentListItem
import app.news.CommentTokenListener
import app.news.CommentTarget
import app.news.CommentsAdapter
import app.news.CommentsEventHandler
import app.news.PostRemovalListener
import app.news.CommentsFragmentObserver
import app.news.CommentsFragmentProvider
import app.timeline2.TimelinePostActionListener
import app.content.FileUpload
import app.content.Sender
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CommentsFragmentBinding as FragmentCommentsBinding
import app.widget.decor.GridSpacingDecoration
import app.widget.decor.ScrollToFirstPositionObserver
import app.content.News
import androidx.activity.result.ActivityResultLauncher
import app.util3.ContextActivities
import androidx.activity.result.contract.ActivityResultContracts
import imagepicker.ImagePicker
import imageprovider.ImageSource2
import app.news.StringPairCallback
import java.io.File
import javax.inject.Inject
import app.attachments.LinkClickHandler
import app.views.MediaActionListener
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.di.NotifierFactory
import app.di.ChatViewModelFactory
import app.di.ViewModelFactory
import app.db.migration.SharedPrefsStorage
import app.core.JsonMapParser
import by.kirich1409.viewbindingdelegate.viewBinding
import timber.log.Timber

/**
 * The fragment is its own listener for the comments adapter, the attachment strip, the input box
 * and the social bar, so the overrides below receive their events and turn them into view-model or
 * navigation calls.
 */
@AndroidEntryPoint
class CommentsFragment : HiltFragmentBase(R.layout.fragment_comments, 14), StringPairCallback, ActionCallback,
    MediaActionListener, PostChangeListener, PostErrorListener, CommentTokenListener, LinkClickHandler,
    PostRemovalListener, TimelinePostActionListener {

    /**
     * Assigned in onViewCreated; its callback ends the pick state and forwards only a non-null Uri
     * to onMediaPicked.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Lazy because requireContext only succeeds once the fragment is attached; it is first read in
     * onViewCreated for the horizontal, non-reversed attachment preview strip.
     */
    private val mediaLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    @Inject
    lateinit var attachmentUploadsAdapterFactory: ViewModelFactory

    @Inject
    lateinit var commentsAdapterFactory: ChatViewModelFactory

    @Inject
    lateinit var contactPresenterFactory: NotifierFactory

    val mediaAdapter: AttachmentPreviewAdapter by lazy { CommentsFragmentProvider(this, 1)() as AttachmentPreviewAdapter }
    val commentsLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    val commentsAdapter: CommentsAdapter by lazy { CommentsFragmentProvider(this, 3)() as CommentsAdapter }

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    // The reactions the popup offers (CommentLongClickListener kind 1): the stored social reactions.
    val reactionProvider get() = sharedPrefsStorage

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * and all observers below share one instance.
     */
    val viewModel: CommentsViewModel by viewModels()

    var initialLoadDone = false

    /** Set while the user's own comment is being posted (the comment observers set it). */
    var isPosting = false

    private val dividerDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    }

    var uploadHelper: (Any?) -> Unit = {}

    /** The app lock's inactivity countdown, paused while a picker is open. */
    private val mediaPicker get() = (requireActivity() as BaseActivity).appLockTimeOutDelegate

    /**
     * Starts at News.EMPTY, so the first real target passed to setCommentable compares unequal and
     * triggers a load.
     */
    private var commentable: CommentTarget = News.EMPTY

    /**
     * The delegate binds to the fragment's view, so this property and the host methods that use it
     * work only while that view exists.
     */
    val binding: FragmentCommentsBinding by viewBinding(FragmentCommentsBinding::bind)

    override fun onPostAction(sender: Sender) {
        try {
            intentNavigator.openSenderTarget(sender)
        } catch (e: Exception) {
            // When opening the sender fails, the exception is passed to the error handler.
            viewModel.errorHandler.handleError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The launcher is registered again on every onViewCreated call, so pickMedia is only
        // usable after the view exists; openGallery before that fails on the uninitialized
        // lateinit.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            mediaPicker.onPickFinished()
            // The picker delivers a null Uri when the user closes it without choosing, and then
            // nothing is queued.
            if (uri != null) {
                onMediaPicked(uri)
            }
        }
        val this_binding = binding
        // The preview strip lives inside the input box's own binding, not in the fragment layout.
        val rvMedia = binding.inputBox.binding.attachmentUploadsRecyclerView
        rvMedia.layoutManager = mediaLayoutManager
        rvMedia.adapter = mediaAdapter
        rvMedia.addItemDecoration(GridSpacingDecoration(0, app.views.ViewUtils.dpToPx(4), true))
        val rvComments = this_binding.commentsList
        rvComments.layoutManager = commentsLayoutManager
        rvComments.adapter = commentsAdapter
        ScrollToFirstPositionObserver(this, viewModel.comments as LiveData<Any>, rvComments)
        // The expansion flag is read once per view creation, so a later change in the feature
        // manager shows only after the view is rebuilt.
        commentsAdapter.expanded = viewModel.featureManager.isCommentExpansionEnabled()
        commentsAdapter.highlighted = false
        // The overlay follows the view model's flag, and tapping it only drops focus from the
        // input box.
        viewModel.isOverlayVisible.observe(viewLifecycleOwner) {
            this_binding.overlayLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        val inputBox = this_binding.inputBox
        inputBox.onInputBoxListener = this
        inputBox.sendButtonClickHandler = { text, _ ->
            // The current commentable is read when the button is pressed, so a target changed
            // after setup is still used. The text is the one the box hands over (its message getter gives "").
            viewModel.sendComment(commentable, text.toString())
        }
        this_binding.overlayLayout.setOnClickListener {
            this_binding.inputBox.clearFocus()
        }
        val socialComponents = this_binding.socialComponents
        // These three social views are forced visible on every view creation, whatever the layout
        // declares.
        socialComponents.binding.likeButton.visibility = View.VISIBLE
        socialComponents.binding.commentCountView.visibility = View.VISIBLE
        socialComponents.binding.likeCountView.visibility = View.VISIBLE
        // the like button likes as the count beside it does (the host's like: setOnLikeClickListener)
        socialComponents.binding.likeButton.setOnClickListener { socialComponents.binding.likeCountView.performClick() }
        // Uploads are debounced by 150 ms so a burst of queued files refreshes the preview strip
        // once; the strip is hidden when the list is empty, and Send waits while one is uploading.
        JsonMapParser.debounce(viewModel.composerUploads, 150L).observe(viewLifecycleOwner, Observer(CommentsFragmentObserver(this, this_binding, 1)))
        // distinctUntilChanged skips re-submitting an equal list, and the comments list is made
        // visible only when the first list arrives.
        viewModel.comments.distinctUntilChanged().observe(viewLifecycleOwner) { pagedList ->
            commentsAdapter.submitList(pagedList)
            this_binding.commentsList.visibility = View.VISIBLE
        }
        viewModel.isSending.observe(viewLifecycleOwner) {
            // The input box is disabled while isSending is true and enabled again when it turns
            // false.
            this_binding.inputBox.isEnabled = !it
        }
        // The order matters: the composer is cleared first, then the list jumps to position 0,
        // then the host hook runs.
        viewModel.commentSent.observe(viewLifecycleOwner) {
            resetComposer()
            this_binding.commentsList.scrollToPosition(0)
            // The host's hook (the file screen reloads its file so its comment count is current).
            onCommentsChanged()
        }
        viewModel.likeCountText.observe(viewLifecycleOwner) {
            this_binding.socialComponents.binding.likeCountView.text = it
        }
        viewModel.commentCountText.observe(viewLifecycleOwner) {
            this_binding.socialComponents.binding.commentCountView.text = it
        }
        viewModel.isLiked.observe(viewLifecycleOwner) {
            this_binding.socialComponents.binding.likeButton.isSelected = it
        }
        viewModel.attachmentsMirror.observe(viewLifecycleOwner) {
            mediaAdapter.notifyDataSetChanged()
        }
        // Every row is rebound, and the like button is enabled or disabled at the same time.
        viewModel.canLike.observe(viewLifecycleOwner) {
            this_binding.socialComponents.binding.likeButton.isEnabled = it
            commentsAdapter.notifyDataSetChanged()
        }
        // Without comment permission the whole composer is removed from the layout with GONE.
        viewModel.canComment.observe(viewLifecycleOwner) {
            this_binding.inputBox.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openFiles() {
        // A document chooser that allows several openable items of any MIME type; its result comes
        // back through onActivityResult under 1013.
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        intent.flags = intent.flags and 1 or 2
        intent.type = "*/*"
        startActivityForResult(intent, 1013)
    }

    override fun onMediaPicked(uri: Uri) {
        // Converts the Uri into an upload source and queues it; the document chooser branch in
        // onActivityResult queues items with the same call.
        viewModel.enqueueUploadFromUri(JsonMapParser.toUploadSource(uri), true)
    }

    override fun openGallery() {
        // Uses the system photo picker when it is available; otherwise ImagePicker opens the
        // gallery and its result arrives in onActivityResult under 1011.
        if (PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            // The countdown is paused before launch, and the pickMedia callback resumes it whether
            // or not a Uri came back.
            mediaPicker.onPickStarted()
            pickMedia.launch(PickVisualMediaRequest())
        } else {
            val image = ImagePicker(requireActivity())
            image.fragment = this
            image.source = ImageSource2.GALLERY
            image.show()
            image.start(1011)
            mediaPicker.onPickStarted()
        }
    }

    /**
     * Opens the image viewer for the tapped attachment, with its URL and an optional file name.
     */
    override fun onTextsChanged(downloadUrl: String, fileName: String?) {
        intentNavigator.showImageUrl(downloadUrl, fileName)
    }

    override fun onPostCreated(commentItem: CommentListItem?) {
        // Opens the replies screen of the tapped comment, passing the current permission values; a
        // null item passes a null id.
        intentNavigator.openCommentReplies(
            commentItem?.comment?.id,
            viewModel.canComment.value,
            viewModel.canLike.value
        )
    }

    override fun onPostError(commentItem: CommentListItem, error: String?) {
        // The call asks for a like only when a like response exists and the sender has not liked
        // yet: likedBySender false gives like = true, true gives false, and a null response also
        // gives false.
        val likeCountResponse = commentItem.comment.likeCountResponse
        val like = likeCountResponse != null && !likeCountResponse.likedBySender
        viewModel.commentLike(
            TargetTypeEnum.COMMENT,
            commentItem.comment.id,
            sharedPrefsStorage.userId,
            commentItem,
            error,
            like
        )
    }

    override fun openCamera() {
        // Camera result arrives in onActivityResult under 1012, where the pick state is ended.
        val image = ImagePicker(requireActivity())
        image.fragment = this
        image.source = ImageSource2.CAMERA
        image.show()
        image.start(1012)
        mediaPicker.onPickStarted()
    }

    override fun onToken(commentId: String) {
        // The token the adapter reports is used directly as the id of the comment to delete.
        viewModel.deleteComment(commentId)
    }

    // The details screen's calls (TimelineDetailsActivity), wired to this fragment's views, view model and navigator.
    val navigation get() = intentNavigator
    fun disableCommenting() { binding.inputBox.visibility = View.GONE }
    fun enableCommenting() { binding.inputBox.visibility = View.VISIBLE }
    /** Fetches the target's comments again (the list shows the stored ones as they arrive). */
    fun getComments(cursor: String?) = viewModel.commentContextLiveData.value?.let { viewModel.setCommentable(it) }
    /**
     * The comments, cursor and allRights arguments are not used; this only reloads through
     * getComments.
     */
    fun setComments(comments: List<*>?, cursor: String?, allRights: Boolean) = getComments(cursor)
    /**
     * The page argument is ignored; setting the trigger to true asks the view model for older
     * comments.
     */
    fun updateLoadMore(page: Any?) { viewModel.loadOldCommentsTrigger.value = true }
    fun setCommentLikes(likes: List<*>) = binding.socialComponents.showLikeSummary(sharedPrefsStorage.userId, likes, false)
    fun reactionLoaded(state: Any?) = commentsAdapter.notifyDataSetChanged()
    /**
     * Returns true after opening the likers screen, or null when no comment context is known yet.
     */
    fun collectLikers() = viewModel.commentContextLiveData.value?.let { intentNavigator.showLikes(this, it.targetType, it.realTargetId); true }

    // The file screen's calls (FileDetailsActivity).
    /** Set by the file screen, which reloads its file so the counts stay current. */
    var onCommentsChanged: () -> Unit = {}
    /** The file's comments (the file is the fragment's comment target). */
    fun setFileDetails(details: com.quaranix.messenger.android.io.persistence.data.FileDetails) = setCommentable(details)
    /** The social bar's reaction-count tap on the file screen: the file's likers, as [collectLikers] shows them. */
    fun openComments(activity: androidx.fragment.app.FragmentActivity, targetId: String) = intentNavigator.showLikes(this, TargetTypeEnum.FILE, targetId)

    fun resetComposer() {
        // Clears the typed text and then the view model's composer state, which includes the
        // queued uploads shown in the strip.
        binding.inputBox.message = ""
        viewModel.clearAll()
    }

    override fun onPostRemoved(commentItem: CommentListItem) {
        // The removed item is passed on as the view model's selected comment.
        viewModel.setSelectedComment(commentItem)
    }

    override fun onDismiss(upload: FileUpload) {
        // The dismissed upload is handed to viewModel.uploadAttachment as it is.
        viewModel.uploadAttachment(upload)
    }

    fun setCommentable(value: CommentTarget) {
        // Equality decides, so passing an equal target twice does not refetch; News.EMPTY followed
        // by a real target loads once, and repeating that target does nothing.
        if (commentable != value) {
            commentable = value
            viewModel.setCommentable(value)
        }
    }

    override fun onPostUpdated(commentItem: CommentListItem?) {
        // Like onPostCreated, but also passes the sender's display name and id to the replies
        // screen.
        intentNavigator.openCommentReplies(
            commentItem?.comment?.id,
            viewModel.canComment.value,
            viewModel.canLike.value,
            commentItem?.sender?.displayName,
            commentItem?.sender?.id
        )
    }

    // Request codes: 1011 gallery picker, 1012 camera, 1013 document chooser.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The pick is marked finished before the result code is checked, so a cancelled or failed
        // pick also ends the state that openCamera started.
        mediaPicker.onPickFinished()
        // -1 is Activity.RESULT_OK; any other result goes to the superclass untouched.
        if (resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            when (requestCode) {
                1011 -> {
                    val selectedUri = data?.data
                    if (selectedUri != null) {
                        // The gallery result is turned into a file path and parsed back into a
                        // Uri; a parse failure is logged at debug level and the pick is dropped.
                        val path = ContextActivities.getFile(requireContext(), selectedUri).path
                        if (path != null) {
                            try {
                                viewModel.uploadFromUri(true, Uri.parse(path))
                            } catch (e: Exception) {
                                Timber.d("Uri could not be parsed")
                            }
                        }
                    }
                }

                1012 -> {
                    val selectedUri = data?.data
                    if (selectedUri != null) {
                        // The camera result's path becomes a file Uri and then a content Uri
                        // before upload; failures are only logged.
                        val path = selectedUri.path
                        if (path != null) {
                            try {
                                val fileUri = Uri.fromFile(File(path))
                                viewModel.uploadFromUri(true, ContextActivities.getContentUri(requireContext(), fileUri))
                            } catch (e: Exception) {
                                Timber.d("Uri could not be parsed")
                            }
                        }
                    }
                }

                1013 -> {
                    if (data != null) {
                        // With several items selected they arrive in clipData and are queued in
                        // order; with zero or no clipData the single data Uri is used instead.
                        val itemCount = data.clipData?.itemCount ?: 0
                        if (itemCount > 0) {
                            val clipData = data.clipData
                            if (clipData != null) {
                                var index = 0
                                while (index < itemCount) {
                                    val item = clipData.getItemAt(index)
                                    viewModel.enqueueUploadFromUri(JsonMapParser.toUploadSource(item.uri), true)
                                    index++
                                }
                            }
                        } else {
                            val single = data.data
                            if (single != null) {
                                viewModel.enqueueUploadFromUri(JsonMapParser.toUploadSource(single), true)
                            }
                        }
                    }
                }

                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun openUrl(url: String) {
        try {
            // A failure to route the link is passed to the error handler instead of escaping the
            // click.
            deepLinkRouter.openDeepLink(url)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
