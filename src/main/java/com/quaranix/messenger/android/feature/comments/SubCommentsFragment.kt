/*
 * Runs the reply thread of one comment: the replied-to comment heads the list, its replies follow,
 * and the input box at the bottom sends new replies and collects attachments. Two comment adapters
 * are chained in a ConcatAdapter. The replies adapter is fed from the view model's
 * repliesLiveData, while the parent is filled by an observer on the comment id's lookup. A
 * horizontal preview adapter shows pending uploads. Media comes in through the system photo
 * picker, ImagePicker for the gallery or camera, or a multi-file document chooser. Camera, legacy
 * gallery and file results return through onActivityResult, keyed by the companion's request
 * codes, and each route ends in one of the view model's upload methods. View-model LiveData drive
 * the input box's enabled, locked, read-only and error states.
 */
package com.quaranix.messenger.android.feature.comments

import androidx.recyclerview.widget.ConcatAdapter
import allapps.HiltFragmentBase
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachments.LinkClickHandler
import app.channel.ui.ActionCallback
import app.channel.ui.AttachmentPreviewAdapter
import app.comments.CommentViewModel
import app.comments.CommentsPagingLambda
import app.comments.SubCommentsHandler
import allapps.FunctionObserver
import app.content.FileUpload
import app.content.Sender
import app.content.actions.DeepLinkRouter
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.di.AccountComponentHolder
import app.di.ChatViewModelFactory
import app.comments.SubCommentsProvider
import app.di.NotifierFactory
import app.di.ViewModelFactory
import app.news.CommentListItem
import app.news.CommentTokenListener
import app.news.CommentsAdapter
import app.news.PostChangeListener
import app.news.PostErrorListener
import app.news.PostRemovalListener
import app.news.StringPairCallback
import app.timeline2.TimelinePostActionListener
import app.views.MediaActionListener
import app.views.SpacingItemDecoration
import app.widget.decor.GridSpacingDecoration
import app.widget.decor.ScrollToFirstPositionObserver
import com.quaranix.geiger.engage.android.R
import app.databinding.SubCommentsFragmentBinding as FragmentSubCommentsBinding
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import compat.supportsPhotoPicker
import dagger.hilt.android.AndroidEntryPoint
import files.compressImage
import files.fileFromUri
import imagepicker.ImagePicker
import imageprovider.ImageSource2
import java.io.File
import javax.inject.Inject
import app.logging.Logger
import base.BaseActivity
import util.debounce
import app.views.ViewUtils.dpToPx
import util.toUpload
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class SubCommentsFragment : HiltFragmentBase(R.layout.fragment_sub_comments, 4), StringPairCallback, TimelinePostActionListener,
    LinkClickHandler, CommentTokenListener, PostErrorListener,
    PostChangeListener,
    MediaActionListener,
    ActionCallback,
    PostRemovalListener {

    val binding: FragmentSubCommentsBinding by viewBinding(FragmentSubCommentsBinding::bind)

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var commentsAdapterFactory: ChatViewModelFactory

    @Inject
    lateinit var attachmentUploadsAdapterFactory: ViewModelFactory

    @Inject
    lateinit var contactPresenterFactory: NotifierFactory

    @Inject
    lateinit var accountComponentHolder: AccountComponentHolder

    @Inject
    lateinit var featureManager: FeatureManager
    // AssistedViewModelFactory kind 1 reads it (nothing injects one): built on the app graph the injected adapter factory holds.
    val subCommentsViewModelFactory get() = CommentViewModel.Factory(commentsAdapterFactory.component.appComponent)

    /**
     * lateinit: openGallery must not run before onViewCreated has assigned it, or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is destroyed for good.
     */
    val viewModel: CommentViewModel by viewModels { app.activity.AssistedViewModelFactory(this, arguments, this) }

    /**
     * Lazy because requireContext() throws until the fragment is attached; first touched in
     * onViewCreated.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    private val spacingDecoration by lazy { SpacingItemDecoration(requireContext()) }

    /**
     * The provider's result is cast to CommentsAdapter, so a different type fails with
     * ClassCastException on first access.
     */
    val commentsAdapter: CommentsAdapter by lazy { SubCommentsProvider(this, 2)() as CommentsAdapter }

    // The adapter of the replied-to comment (listed first) under SubCommentsHandler's name.
    val parentCommentAdapter get() = commentsAdapter

    /**
     * Second segment of the ConcatAdapter, below the parent comment; it is filled only by
     * submitList from repliesLiveData.
     */
    private val repliesAdapter: CommentsAdapter by lazy { SubCommentsProvider(this, 3)() as CommentsAdapter }

    private val previewAdapter by lazy { SubCommentsProvider(this, 4)() as AttachmentPreviewAdapter }

    /** The attachment previews under the name the scroll callback reads (CallbackDispatcher kind 1). */
    val attachmentsAdapter get() = previewAdapter

    /**
     * Horizontal and not reversed: previews scroll sideways in insertion order.
     */
    private val previewLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private val extraProvider by lazy { SubCommentsProvider(this, 6)() }

    /** The app lock's inactivity countdown, paused while the camera is open. */
    private val appLockHandler get() = (requireActivity() as BaseActivity).appLockTimeOutDelegate

    /**
     * Opening the sender's profile may throw; on failure the view model's generic error message is
     * shown as a short toast once that LiveData emits.
     */
    override fun onPostAction(sender: Sender) {
        try {
            navigator().openProfile(sender)
        } catch (e: Exception) {
            viewModel.somethingWentWrongMessage.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A null uri means the picker was closed without a choice, so nothing is uploaded.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                viewModel.uploadFromUri(true, uri)
            }
        }

        // Sender taps raised inside the view model take the same profile-opening path as direct
        // taps.
        viewModel.senderClickEvent.observe(viewLifecycleOwner, { onPostAction(it) })

        // Both comment adapters take the same expansion flag from the feature manager and are both
        // highlighted; the flag is read once here, not observed.
        commentsAdapter.apply {
            expanded = viewModel.featureManager.isCommentExpansionEnabled()
            highlighted = true
        }

        repliesAdapter.apply {
            expanded = viewModel.featureManager.isCommentExpansionEnabled()
            highlighted = true
        }

        binding.subCommentsRecyclerView.apply {
            layoutManager = this@SubCommentsFragment.layoutManager
            addItemDecoration(spacingDecoration)
            // Order matters: the parent comment adapter comes first, so the replied-to comment
            // sits above its replies.
            adapter = ConcatAdapter(commentsAdapter, repliesAdapter)

            @Suppress("UNCHECKED_CAST")
            ScrollToFirstPositionObserver(
                this@SubCommentsFragment,
                viewModel.repliesLiveData as LiveData<Any>,
                this
            )
        }

        binding.inputBox.apply {

            binding.attachmentUploadsRecyclerView.apply {
                layoutManager = previewLayoutManager
                adapter = previewAdapter
                addItemDecoration(GridSpacingDecoration(0, dpToPx(4), true))
            }

            onInputBoxListener = this@SubCommentsFragment
            // The handler's second argument is ignored; only the typed text is passed to
            // sendComment.
            sendButtonClickHandler = { text, _ -> viewModel.sendComment(text) }
        }

        // distinctUntilChanged skips an emission equal to the previous list, so an unchanged
        // replies list isn't resubmitted.
        viewModel.repliesLiveData.distinctUntilChanged().observe(viewLifecycleOwner, { replies ->
            repliesAdapter.submitList(replies)
        })
        // The replied-to comment heads the list (its stored row; nothing observed the paged list SubCommentsHandler 4 takes).
        (CommentsPagingLambda(viewModel, 3)(viewModel.commentId) as LiveData<*>).observe(viewLifecycleOwner, FunctionObserver(18, SubCommentsHandler(this, 4)))

        // The whole input box follows the send permission, not just the send button.
        viewModel.canSendLiveData.observe(viewLifecycleOwner, { binding.inputBox.isEnabled = it })
        // A null emission leaves the adapter's reactEnabled as it was but still triggers a full
        // rebind.
        viewModel.canReactLiveData.distinctUntilChanged().observe(viewLifecycleOwner, { reactEnabled ->
            commentsAdapter.apply {
                reactEnabled?.let { this.reactEnabled = it }
                notifyDataSetChanged()
            }

        })

        // The same preview setup is applied to the input box's own attachment list. The spacing
        // decoration is added only when the list has none yet.
        with(binding.inputBox.binding.attachmentUploadsRecyclerView) {
            layoutManager = previewLayoutManager
            adapter = previewAdapter
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(0, dpToPx(4), true))
        }

        viewModel.attachmentsLiveData.debounce(150L)
            .observe(viewLifecycleOwner, { previewAdapter.submitAttachments(it) })

        viewModel.commentingLockedMessage.observe(viewLifecycleOwner) {
            binding.inputBox.showLockedMessage(it)
        }

        // Only true acts here: a false emission does nothing, so once the read-only state is shown
        // it stays.
        viewModel.isReadOnlyLiveData.observe(viewLifecycleOwner, { readOnly ->
            if (readOnly) {
                binding.inputBox.showReadOnly()
            }
        })

        viewModel.isLockedLiveData.observe(viewLifecycleOwner, { binding.inputBox.showLocked(it) })

        viewModel.errorStateLiveData.observe(viewLifecycleOwner, { binding.inputBox.showErrorMessage(it) })

        // Any reaction change rebinds every row of the parent adapter only; the replies adapter
        // isn't notified.
        viewModel.reactionsLiveData.observe(viewLifecycleOwner, { commentsAdapter.notifyDataSetChanged() })

        // The message field gets focus as soon as the view is created.
        with(binding.inputBox.binding.messageInputView) {
            requestFocus()
        }
    }

    override fun openFiles() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // The grant flags are ORed into any flags already set rather than replacing them.
            flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            type = "*/*"
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
    }

    /**
     * Uses enqueueUploadFromUri like the file-chooser path, whereas the photo-picker, gallery and
     * camera paths call uploadFromUri.
     */
    override fun onMediaPicked(uri: Uri) {
        viewModel.enqueueUploadFromUri(uri.toUpload(), true)
    }

    override fun openGallery() {
        // With the system photo picker, images and videos go through pickMedia; otherwise
        // ImagePicker opens the gallery and its result returns under
        // REQUEST_CODE_GALLERY_ATTACHMENT.
        if (requireContext().supportsPhotoPicker) {
            val type = ActivityResultContracts.PickVisualMedia.ImageAndVideo
            pickMedia.launch(PickVisualMediaRequest(type))
        } else {
            ImagePicker(requireActivity()).apply {
                delegate = this@SubCommentsFragment
                imageSource = ImageSource2.GALLERY
                build()
                sendIntent(REQUEST_CODE_GALLERY_ATTACHMENT)
            }
        }
    }

    override fun onTextsChanged(downloadUrl: String, comment: String?) {
        navigator().showImageUrl(downloadUrl, comment)
    }

    override fun onPostCreated(post: CommentListItem?) {}

    /**
     * isLiked is true exactly when likedBySender is false; a null likeCountResponse yields false.
     */
    override fun onPostError(commentItem: CommentListItem, comment: String?) {
        viewModel.errorWhileSendingComment(
            commentItem = commentItem,
            message = comment,
            targetType = TargetTypeEnum.COMMENT,
            targetId = commentItem.comment.id,
            senderId = sharedPrefsStorage.userId,
            isLiked = commentItem.comment.likeCountResponse?.likedBySender == false
        )
    }

    /**
     * Only the camera pauses the app-lock countdown; the gallery and file pickers don't, though
     * onActivityResult resumes after them as well.
     */
    override fun openCamera() {
        ImagePicker(requireActivity()).apply {
            delegate = this@SubCommentsFragment
            imageSource = ImageSource2.CAMERA
            build()
            sendIntent(REQUEST_CODE_PICK_PHOTO)
        }
        appLockHandler.pause()
    }

    override fun onToken(commentId: String) {
        viewModel.deleteComment(commentId)
    }

    override fun onPostRemoved(commentItem: CommentListItem) {
        viewModel.translateComment(commentItem)
    }

    override fun onDismiss(upload: FileUpload) {
        viewModel.uploadAttachment(upload)
    }

    /**
     * The message field is cleared and refocused on every update, even when post is null.
     */
    override fun onPostUpdated(post: CommentListItem?) {
        with(binding.inputBox.binding.messageInputView) {
            requestFocus()
            setText("")
        }

        val id = post?.sender?.id
        val slug = post?.sender?.slug

        // A slug error is posted only when the sender has both an id and a slug, isn't the current
        // user and didn't write the replied-to comment. Example: sender id "a", slug "b", current
        // user "c": if the comment's sender is "d", "b" is posted; if it is "a", nothing is
        // posted.
        if (!id.isNullOrEmpty() && !slug.isNullOrEmpty() && id != viewModel.sharedPrefsStorage.userId) {
            val object3 = viewModel.commentLiveData.value
            if (id != object3?.senderId) {
                // postValue delivers the value on the main thread later, not immediately.
                viewModel.errorStateLiveData.postValue(slug)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Resumes on every result, including cancellations, to balance the pause in openCamera.
        appLockHandler.resume()
        // Cancelled or failed results go straight to the superclass, whatever request they belong
        // to.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        when (requestCode) {
            REQUEST_CODE_GALLERY_ATTACHMENT -> {
                // Gallery result: the content uri is resolved to a file, and that file's path
                // string is parsed back into a Uri for upload; a null path is skipped and a parse
                // failure is only logged.
                data?.data?.run {
                    val path = fileFromUri(requireContext(), this).path
                    if (path != null) {
                        try {
                            viewModel.uploadFromUri(true, Uri.parse(path))
                        } catch (e: Exception) {
                            Logger.log("Uri could not be parsed")
                        }
                    }
                }
            }
            REQUEST_CODE_PICK_PHOTO -> {
                // Camera result: the path of the returned uri is wrapped as a file uri and
                // compressed before upload.
                data?.data?.path?.let { path ->
                    try {
                        val uri = Uri.fromFile(File(path))
                        viewModel.uploadFromUri(true, compressImage(requireContext(), uri))
                    } catch (e: Exception) {
                        Logger.log("Uri could not be parsed")
                    }
                }
            }
            REQUEST_CODE_PICK_FILE -> {
                if (data != null) {
                    // Several picks arrive as clipData; when clipData is absent or empty,
                    // data.data is the fallback. Example: choosing three files gives clipDataCount
                    // 3 and three queued uploads.
                    val clipDataCount = data.clipData?.itemCount ?: 0
                    if (clipDataCount > 0) {
                        data.clipData?.also { clipData ->
                            for (index in 0 until (clipDataCount)) {
                                val uri = clipData.getItemAt(index).uri
                                viewModel.enqueueUploadFromUri(uri.toUpload(), true)
                            }
                        }
                    } else {
                        data.data?.run {
                            viewModel.enqueueUploadFromUri(this.toUpload(), true)
                        }
                    }
                }
            }
            else -> {
                // Unknown request codes are passed on, so other result handlers still see them.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * A deep-link failure goes to the view model's error handler instead of propagating.
     */
    override fun openUrl(url: String) {
        try {
            deepLinkRouter.openDeepLink(url)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }

    /**
     * The three codes must stay distinct, because onActivityResult tells the results apart only by
     * them.
     */
    private companion object {
        const val REQUEST_CODE_GALLERY_ATTACHMENT = 1011
        const val REQUEST_CODE_PICK_PHOTO = 1012
        const val REQUEST_CODE_PICK_FILE = 1013
    }
}
