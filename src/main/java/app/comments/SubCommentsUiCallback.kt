/*
 * Applies the sub-comments screen's observed values to its input box. The constructor that was
 * used decides whether the argument is read as a list of file uploads or as a visibility flag.
 */
package app.comments

import android.view.View

import app.databinding.SubCommentsFragmentBinding as FragmentSubCommentsBinding
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.model.UploadState

import app.content.FileUpload
import app.channel.ui.CallbackDispatcher
import app.views.ViewUtils

class SubCommentsUiCallback private constructor(
    private val kind: Int,
    private val binding: FragmentSubCommentsBinding,
    private val fragment: SubCommentsFragment
) : Function1<Any?, Unit> {

    /**
     * The two constructors differ only in parameter order, which selects kind 0 (uploads) or kind
     * 1 (input visibility).
     */
    constructor(fragment: SubCommentsFragment, binding: FragmentSubCommentsBinding) : this(0, binding, fragment)

    constructor(binding: FragmentSubCommentsBinding, fragment: SubCommentsFragment) : this(1, binding, fragment)

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val uploads = t as List<FileUpload>
                val pos = fragment.attachmentAdapter.value.indexOfUpload(uploads)
                // A result of -1 clears the adapter; any other position is handed to
                // CallbackDispatcher after the uploads list's next layout.
                if (pos != -1) {
                    ViewUtils.afterLayout(
                        fragment.binding.inputBox.binding.attachmentUploadsRecyclerView,
                        CallbackDispatcher(fragment, pos, 1)
                    )
                } else {
                    fragment.attachmentAdapter.value.clear()
                }

                fragment.binding.inputBox.binding.attachmentUploadsRecyclerView.visibility =
                    if (uploads.isEmpty()) View.GONE else View.VISIBLE
                // True only if at least one item is not UPLOADED: two uploads with one UPLOADED
                // give true, and an empty list gives false.
                binding.inputBox.uploadingAttachments =
                    if (uploads.isEmpty()) false else uploads.filterNot { upload ->
                        upload.uploadState == UploadState.UPLOADED
                    }.isNotEmpty()
            }

            else -> {
                val visible = t as Boolean
                binding.inputBox.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    val featureManager = fragment.featureManager
                    // The listener is set only when the box is shown and the feature check passes;
                    // hiding the box leaves it in place.
                    if (featureManager.isCommitContentEnabled()) {
                        ViewUtils.setCommitContentListener(
                            fragment.binding.inputBox.binding.messageInputView,
                            fragment.commitContentReceiver.value
                        ) {}
                    }
                }
            }
        }
    }
}
