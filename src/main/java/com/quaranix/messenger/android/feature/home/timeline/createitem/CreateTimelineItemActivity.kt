/*
 * Builds the screen for composing a timeline post from text, attached files and a link preview,
 * and hands the post to CreateTimelineItemViewModel. onCreate registers the photo-picker launcher
 * first, may open a picker at once from an intent extra, then wires the views and observes the
 * view model. Attachments arrive by four routes: the photo-picker callback, onActivityResult for
 * the fallback image picker and the file chooser (told apart by request code), and content
 * committed by the keyboard. Each route ends in viewModel.addFileForUpload. The Done item's
 * enabled state is set from three places: menu preparation, a text watcher and the item-state
 * observer.
 */
package com.quaranix.messenger.android.feature.home.timeline.createitem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.ui.AttachmentPreviewAdapter
import attachments.FileUploadActionListener
import allapps.GeneratedActivityBase
import androidx.activity.result.PickVisualMediaRequest
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import content.MediaInsertHandler
import contracts.PickVisualMediaContract
import app.databinding.ActivityCreateTimelineItemBinding
import app.widget.decor.GridSpacingDecoration
import files.resolveImageUri
import files.toSafeFileUri
import imagepicker.ImagePicker
import imageprovider.ImageSource2
import java.io.File
import app.timeline.details.TimelinePreviewAdapter
import createitem.LinkPreviewCallback
import createitem.CreateItemResultHandler
import androidx.lifecycle.Observer
import app.logging.Logger
import media.isPhotoPickerAvailable
import image.loader.ContactImageLoader
import app.db.migration.SharedPrefsStorage
import results.ResultLauncher
import app.di.ViewModelFactory
import app.di.NotifierFactory
import timeline.CreateItemState
import timeline.CreateTimelineItemView
import ui.attachImageToEditText
import app.views.ViewUtils.hideKeyboard
import app.content.FileUpload
import util.debounce
import util.toPx
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The listener interfaces let the adapters call back here: onAction drops an upload and
 * onLinkPreview drops a preview.
 */
class CreateTimelineItemActivity : GeneratedActivityBase(R.layout.activity_create_timeline_item, 22),
    FileUploadActionListener,
    LinkPreviewCallback,
    CreateTimelineItemView {

    /**
     * These lateinit fields must be assigned before use, or Kotlin throws
     * UninitializedPropertyAccessException. viewModelFactory is first read when setupUI touches
     * imagePreviewAdapter, and sharedPrefsStorage is read when Done is tapped.
     */
    lateinit var contactImageLoader: ContactImageLoader
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var notifierFactory: NotifierFactory
    /**
     * Assigned in onCreate before the initial-action extra can call pickMedia(4). The function
     * pickMedia(Int) shares this name, and its body launches this property.
     */
    lateinit var pickMedia: ResultLauncher

    /**
     * Set to false on every text change.
     */
    private var hasDraftBeenSaved = false
    /**
     * Null until onPrepareOptionsMenu runs, so the text watcher and the state observer change
     * nothing before the menu exists.
     */
    private var doneMenuItem: MenuItem? = null
    val progressDialog by lazy { android.app.ProgressDialog(this) }

    private val linearLayoutManager: LinearLayoutManager
            by lazy { LinearLayoutManager(this) }
    private val imagePreviewAdapter: AttachmentPreviewAdapter
            by lazy { viewModelFactory.createViewModel(this, this) }

    val viewModel by viewModels<CreateTimelineItemViewModel>()

    /**
     * It receives a list of at most one preview, built from linkPreviewLiveData in onCreate.
     */
    val linkPreviewAdapter: TimelinePreviewAdapter
            by lazy { TimelinePreviewAdapter(contactImageLoader, this, this, true) }
    private val linkPreviewLayoutManager: LinearLayoutManager
            by lazy { LinearLayoutManager(this) }
    private val mediaInsertHandler: MediaInsertHandler
            by lazy { MediaInsertHandler(this) }

    private val binding by viewBinding(ActivityCreateTimelineItemBinding::bind)

    // What the screen's earlier base offered under these names: the feature manager's upload gate,
    // the navigator, and the app lock (a picker's result restarts its countdown).
    private val featureAvailabilityChecker get() = featureManager
    private val intentNavigator get() = navigator
    private val activityResultObserver get() = appLockTimeOutDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null uri, for example after the user cancels, is ignored. A picked uri goes to the
        // view model as is, without the path resolution used for codes 1 and 4.
        pickMedia = registerForResult(
            { uri -> uri?.let { viewModel.addFileForUpload(true, it) } },
            PickVisualMediaContract()
        )

        // Codes 4 and 5 mark pickers opened automatically. If one of them returns a result that is
        // not OK, onActivityResult closes the screen. With the photo picker, code 4 is never used,
        // and a cancel only delivers null to the callback.
        when (intent?.extras?.getString("key_initial_action")) {
            "key_open_image_picker" -> pickMedia(4)
            "key_open_file_picker" -> pickFile(5)
        }
        setupUI()
        viewModel.mixpanelManager.track("Timeline post creation")

        viewModel.uploadError.observe(this, Observer(CreateItemResultHandler(this, 0)))
        viewModel.itemState.observe(this) { state ->
            doneMenuItem?.isEnabled = state == CreateItemState.EDITING
            CreateItemResultHandler(this, 1)(state)
        }
        viewModel.linkPreviewLiveData.observe(this) { preview ->
            linkPreviewAdapter.update(listOfNotNull(preview))
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the screen is closing, not on every pause.
        if (isFinishing) hideKeyboard(binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_timeline_item_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The item is cached here because the text watcher and the state observer enable or
        // disable it later. Blank text at this point leaves it disabled.
        doneMenuItem = menu?.findItem(R.id.menuPostTimelineItem)
        doneMenuItem?.isEnabled = !binding.postText.text.isNullOrBlank()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This moves itemState to IN_PROGRESS, and the observer in onCreate then disables
            // Done.
            R.id.menuPostTimelineItem -> viewModel.attemptCreateTimelineItem(
                postText = binding.postText.text.toString(),
                authorId = sharedPrefsStorage.currentUserId()
            )
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupUI() = with(binding) {

        // Personal timelines get a generic title, others show the sender's name
        val toolbarTitle = viewModel.run {
            // senderName is wrapped in a LiveData so both branches can share the single observer
            // below.
            if (timelineType == "personal") getLiveString(R.string.timeline_new_post)
            else MutableLiveData(senderName)
        }
        toolbarTitle.observe(this@CreateTimelineItemActivity) { text ->
            textToolbarTitle.text = text
        }
        viewModel.inputEditTextHint.observe(this@CreateTimelineItemActivity) { hint ->
            postText.hint = hint
        }

        setSupportActionBar(toolbar)

        scrollViewContent.setOnTouchListener { _, _ ->
            hideKeyboard(root)
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            false
        }

        // Done is enabled only when the text is not blank and no post is in progress (a failed one can be sent again).
        postText.addTextChangedListener { text ->
            doneMenuItem?.isEnabled = !text.isNullOrBlank() && viewModel.itemState.value != CreateItemState.IN_PROGRESS
        }
        // Content committed from the keyboard is queued for upload straight away.
        postText.setCommitContentListener { uri -> viewModel.addFileForUpload(true, uri) }

        with(recyclerViewImagePreview) {
            layoutManager = linearLayoutManager
            adapter = imagePreviewAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    0,
                    4.toPx,
                    true
                )
            )
        }

        // The 150 ms debounce lets a quick run of list changes reach the adapter as fewer
        // submissions.
        viewModel.previewFiles
            .debounce(150L)
            .observe(this@CreateTimelineItemActivity) { files ->
                imagePreviewAdapter.submitAttachments(files)
            }

        buttonAttachItemImage.setOnClickListener {
            // Code 1 is a gallery pick started by the user; onActivityResult handles it together
            // with 4.
            pickMedia(1)
        }

        buttonAttachItemFile.setOnClickListener {
            // Code 3 shares the multi-file branch with 5, but a cancel does not close the screen.
            pickFile(3)
        }

        buttonCameraItemImage.setOnClickListener {
            // Despite the button's name, code 2 opens the same content chooser as pickFile; its
            // result is read as a file path.
            pickFile(2)
        }

        postText.addTextChangedListener {
            hasDraftBeenSaved = false
        }

        recyclerViewLinkPreview.layoutManager = linkPreviewLayoutManager
        recyclerViewLinkPreview.adapter = linkPreviewAdapter

        // Inline image insertion into the text field is wired only when attachment uploads are
        // allowed.
        if (featureAvailabilityChecker.canUploadAttachments()) {
            attachImageToEditText(postText, mediaInsertHandler) { postText.requestFocus() }
        }

        // This only hides the list; the view model's preview list is left unchanged.
        buttonCloseItemImage.setOnClickListener { recyclerViewLinkPreview.visibility = View.GONE }
    }

    /**
     * The photo picker ignores requestCode because its result goes to the launcher's callback.
     * Only the fallback ImagePicker is started with the code.
     */
    fun pickMedia(requestCode: Int) {
        if (isPhotoPickerAvailable(this)) {
            pickMedia.launch(
                PickVisualMediaRequest()
            )
        } else {
            ImagePicker(this).apply {
                source = ImageSource2.GALLERY
                show()
                start(requestCode)
            }
        }
    }

    fun pickFile(requestCode: Int) {
        val navigator = intentNavigator
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Multiple selection is allowed, so the result branch for codes 3 and 5 reads clipData
        // before data.data.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.type = "*/*"
        navigator.activity.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This runs for every result, whether OK or cancelled, before any branching.
        activityResultObserver.onResult()

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The uri is resolved to a path, and that bare path is parsed back into a Uri. A
                // parse failure is logged and that pick is dropped.
                1, 4 -> {
                    data?.data?.apply {
                        val path = resolveImageUri(this@CreateTimelineItemActivity, this).path
                        path?.let {
                            try {
                                viewModel.addFileForUpload(true, Uri.parse(path))
                            } catch (e: Exception) {
                                Logger.log("Uri could not be parsed")
                            }
                        }
                    }
                }
                // The returned uri's path is treated as a local file path and passed through
                // toSafeFileUri before upload.
                2 -> {
                    data?.data?.apply {
                        val path = this.path
                        path?.let {
                            try {
                                val uri = Uri.fromFile(File(path))
                                viewModel.addFileForUpload(true, toSafeFileUri(this@CreateTimelineItemActivity, uri))
                            } catch (e: Exception) {
                                Logger.log("Uri could not be parsed")
                                Logger.error(e)
                            }
                        }
                    }
                }
                3, 5 -> {
                    if (data != null) {
                        // A null clipData counts as 0. Three files picked give a count of 3 and
                        // three uploads; a single pick with no clipData falls to data.data.
                        val count: Int = data.clipData?.itemCount ?: 0
                        if (count > 0) {
                            data.clipData?.let { clipData ->
                                for (i in 0 until count) {
                                    val resultFile = clipData.getItemAt(i).uri
                                    viewModel.addFileForUpload(true, resultFile)
                                }
                            }
                        } else {
                            data.data?.apply {
                                viewModel.addFileForUpload(true, this)
                            }
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else when (requestCode) {
            // A cancelled auto-opened picker closes the screen. Cancels for codes 1, 2 and 3 go to
            // super.
            4, 5 -> onBackPressed()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onLinkClick(url: String) {
        // Intentionally left blank
    }

    /**
     * The preview is removed and also recorded as cancelled in the view model.
     */
    override fun onLinkPreview(linkPreview: LinkPreviewResponse) {
        viewModel.removeLinkPreview(linkPreview)
    }

    /**
     * Tapping an attachment's action removes that upload from the view model.
     */
    override fun onAction(upload: FileUpload) {
        viewModel.removeFileForUpload(upload)
    }
}
