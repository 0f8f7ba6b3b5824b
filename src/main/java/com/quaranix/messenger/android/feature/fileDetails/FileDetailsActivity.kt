/*
 * Shows one file's details with a comments bottom sheet hosted by a CommentsFragment, and wires
 * that fragment's social bar (like, share, like count, comments) to FileDetailsViewModel. The file
 * comes from the launch arguments and is handed to the view model on first creation. The view
 * model's LiveData then drive the content view, the social bar and the sheet's visibility. Several
 * steps look the CommentsFragment up by id: those with a nullable cast do nothing if it is not
 * found, while the non-null casts expect it to be there. The sheet's height follows its state,
 * MATCH_PARENT when expanded and WRAP_CONTENT otherwise, and back presses read that height to
 * decide whether to collapse the sheet or leave.
 */
package com.quaranix.messenger.android.feature.fileDetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import allapps.GeneratedActivityBase
import com.quaranix.geiger.engage.android.R
import app.databinding.FileDetailsBinding as ActivityFileDetailsBinding
import app.databinding.FileDetailsContentBinding as ActivityFileDetailsViewContentBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import by.kirich1409.viewbindingdelegate.viewBinding
import app.filedetails.FileDetailsArgs
import app.filedetails.FileInfo
import image.loader.ContactImageLoader
import javax.inject.Inject
import app.timeline2.TimelineItemCallbacks
import app.timeline2.TimelinePostActionListener
import app.content.Sender
import app.comments.model.Labeled
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.db.migration.SharedPrefsStorage

@AndroidEntryPoint
class FileDetailsActivity : GeneratedActivityBase(R.layout.activity_file_details, 14), TimelineItemCallbacks, TimelinePostActionListener {
    @Inject
    lateinit var contentFormatter: ContactImageLoader

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    companion object {
        /**
         * Pushes permissions and counts from fileDetails into the comments fragment's social bar,
         * and does nothing if the fragment is not found. A missing permissions object counts as no
         * commenting and no liking, and a null commentCount counts as 0. A non-null liveLikeCount
         * wins over the count stored on fileDetails, so the like-count observer can show fresh
         * numbers without reloading the file.
         */
        fun updateSocialComponents(activity: FileDetailsActivity,
                                   fileDetails: FileDetails,
                                   liveLikeCount: LikeCountResponse? = null) {
            val commentsFragment =
                activity.supportFragmentManager.findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?
            if (commentsFragment != null) {
                val socialComponents = commentsFragment.binding.socialComponents

                val commenting = fileDetails.permissions?.comment ?: false
                val liking = fileDetails.permissions?.like ?: false
                val likeCount = liveLikeCount ?: fileDetails.likeCountResponse
                val commentCount = fileDetails.commentCount?.toInt() ?: 0

                socialComponents.bindSocialState(
                    commenting,
                    liking,
                    likeCount,
                    commentCount,
                    commentsFragment.binding,
                    commentsFragment.sharedPrefsStorage.currentUserId(),
                ) {
                    // Passed to bindSocialState as the action that opens the comment thread for
                    // this file's id.
                    commentsFragment.openComments(activity, fileDetails.id)
                }
            }
        }
    }

    /** The image loader the first-commit renderer (FileDetailsStateBinder) reads. */
    val imageLoader: ContactImageLoader get() = contentFormatter

    /**
     * Passes no live count, so the count stored on fileDetails is shown.
     */
    fun updateSocialComponents(fileDetails: FileDetails) = updateSocialComponents(this, fileDetails)

    /**
     * Read lazily from the launch arguments on first access, which is the setFile call in
     * onCreate; the cast throws if the argument is not a FileInfo.
     */
    val file by lazy { FileDetailsArgs(this, 0)() as FileInfo }

    val viewModel: FileDetailsViewModel by viewModels()

    /**
     * False when the launching intent has no such extra.
     */
    private val isSubscribingEnabled by lazy { intent.getBooleanExtra("subscribingEnabled", false) }

    val binding by viewBinding(ActivityFileDetailsBinding::bind)

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    private val detailContentBinding by viewBinding(ActivityFileDetailsViewContentBinding::bind)

    override fun onPostAction(sender: Sender) {
        navigator.openSender(sender)
    }

    /**
     * Opens the report screen for the loaded file as a FILE target; it does nothing while no
     * details have loaded.
     */
    override fun onCommentLiked(moreOptionItem: Labeled) {
        val fileDetails = viewModel.fileDetailsState.value?.data
        if (fileDetails != null) {
            navigator.openReportItem(fileDetails.id, targetType = TargetTypeEnum.FILE)
        }
    }

    /**
     * Left empty, so edits, deletions and additions cause no change on this screen.
     */
    override fun onCommentEdited(moreOptionItem: Labeled) {
    }

    override fun onCommentDeleted(moreOptionItem: Labeled) {
    }

    override fun onCommentAdded(moreOptionItem: Labeled) {
    }

    /**
     * A full-height expanded sheet is collapsed first, so back closes the comments before the
     * screen. The height check relies on the sheet callback in onCreate setting MATCH_PARENT only
     * in STATE_EXPANDED. In any other case the composer is reset before the screen is left.
     */
    override fun onBackPressed() {
        val behaviour = BottomSheetBehavior.from(binding.commentsBottomSheet)
        if(behaviour.state == BottomSheetBehavior.STATE_EXPANDED && binding.commentsBottomSheet.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            val fragment = supportFragmentManager.findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment
            fragment.resetComposer()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opening sub comments happens on first creation only, not after a configuration change.
        if (savedInstanceState == null && intent.getBooleanExtra("openSubComment", false)){
            val commentId = intent.getStringExtra("mainCommentId")
            navigator.openSubComments(commentId, false, true)
        }

        toolbarBinding.toolbarTitle.text = resources.getString(R.string.file_title)
        toolbarBinding.backButton.setOnClickListener {
            finish()
        }

        (supportFragmentManager
            .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?)
            ?.binding
            ?.socialComponents
            ?.subscribingSuppressed = true

        detailContentBinding.senderDetails.subscribingEnabled = isSubscribingEnabled

        // Only on first creation. After a configuration change the retained view model already
        // holds the file, and setting it again would start a new load through its switchMap.
        if (savedInstanceState == null) {
            viewModel.setFile(file)
        }

        val detailContent = detailContentBinding
        val commentsFragment =
            supportFragmentManager.findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment
        // When comments change, the same file is set again, which makes fileDetailsState reload
        // from the repository and refresh the comment count on the bar.
        commentsFragment.onCommentsChanged = { viewModel.setFile(file) }

        viewModel.fileDetailsState
            .observe(this) { resource ->
                resource.data?.let { fileDetails ->
                    detailContent.setFileDetails(fileDetails)
                    // Only this stream also redraws the social bar, using the stored like count.
                    updateSocialComponents(this, fileDetails)
                }
            }

        // Emits at most once per setFile call and only for files with a senderId; it updates the
        // content view but not the social bar.
        viewModel.fetchedFileDetails
            .observe(this) { resource ->
                resource.data?.let { fileDetails ->
                    detailContent.setFileDetails(fileDetails)
                }
            }

        // The sheet is hidden when social features are off; permissionsState only toggles it
        // when they are on.
        binding.commentsBottomSheet.visibility =
            if (viewModel.featureManager.isSocialEnabled()) View.VISIBLE else View.GONE

        // Tapping the social bar toggles the sheet: collapsed becomes expanded, and any other
        // state, expanded or mid-drag, becomes collapsed.
        if (viewModel.featureManager.isSocialEnabled()) {
            val commentsBinding = (supportFragmentManager
                .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?)
                ?.binding
            commentsBinding?.socialComponents?.setOnClickListener {
                val sheetBehaviour = BottomSheetBehavior.from(binding.commentsBottomSheet)
                if (sheetBehaviour.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    sheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        (supportFragmentManager
            .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?)
            ?.binding
            ?.socialComponents
            ?.let { socialComponents ->
                socialComponents.setOnLikeClickListener {
                    // Like, share and like-count taps all read the latest loaded details and do
                    // nothing until some have arrived. The like tap sends the liked state the bar
                    // shows at that moment, with null targetType and parentId.
                    viewModel.fileDetailsState.value?.data?.let {
                        viewModel.toggleLike(it.id, it.senderId, null, null, socialComponents.isLiked == true)
                    }
                }
                socialComponents.setOnShareClickListener {
                    viewModel.fileDetailsState.value?.data?.let {
                        // Builds a share intent from the loaded details and starts it through the
                        // navigator.
                        navigator.startIntent(navigator.shareIntent(it))
                    }
                }
                socialComponents.setOnLikeCountListener {
                    viewModel.fileDetailsState.value?.data?.let {
                        navigator.openLikes(it.id)
                    }
                }
            }

        val commentsBinding = (supportFragmentManager
            .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?)
            ?.binding

        // Keeps the sheet height in step with its state: MATCH_PARENT when expanded, WRAP_CONTENT
        // in every other state. onBackPressed checks this height.
        BottomSheetBehavior
            .from(binding.commentsBottomSheet)
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    binding.commentsBottomSheet
                        .updateLayoutParams<CoordinatorLayout.LayoutParams> {
                            height =
                                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                    ConstraintLayout.LayoutParams.MATCH_PARENT
                                } else {
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                }
                        }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {}
            })

        // Sharing is turned off on the social bar for this screen.
        commentsBinding?.socialComponents?.shareAllowed = false

        // Each live like-count emission redraws the social bar with that count on top of the
        // current details; emissions before details load are dropped.
        viewModel.likeCountState
            .observe(this) { likeCount ->
                viewModel.fileDetailsState.value?.data?.let {
                    updateSocialComponents(this, it, likeCount)
                }
            }

        // The emitted value is true while the current resource has no data. The sheet therefore
        // stays hidden until details load, and then shows only if social features are on.
        viewModel.permissionsState
            .observe(this) { isLoading ->
                binding.commentsBottomSheet.isVisible = !isLoading && viewModel.featureManager.isSocialEnabled()
            }
    }
}
