/*
 * Applies observed values to the create-item views by selector. The primary constructor keeps
 * selector 0, which shows a title. The secondary constructor takes its parameters in swapped order
 * and sets 1, which renders the attachment uploads. The upload branch also recomputes
 * hasPendingUploads, and the post button's enabled state reads that flag together with the post
 * text.
 */
package createitem

import android.view.View
import app.channel.ui.AttachmentPreviewAdapter
import attachments.PositionAction
import app.databinding.ActivityCreateTimelineItemBinding
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.io.model.UploadState
import app.content.FileUpload
import app.views.ViewUtils

class CreateItemStateObserver(
    private val binding: ActivityCreateTimelineItemBinding,
    private val activity: CreateTimelineItemActivity
) : ((Any?) -> Unit) {

    constructor(activity: CreateTimelineItemActivity, binding: ActivityCreateTimelineItemBinding) : this(binding, activity) {
        // This runs after the property initializer, so it overrides the default 0.
        this.selector = 1
    }

    private var selector: Int = 0

    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val title = value as String
                binding.toolbar.title = title
                activity.O()?.x(title)
            }

            else -> {
                val list = value as List<FileUpload>
                val index = (activity.attachmentUploadsAdapter as AttachmentPreviewAdapter).submitAttachments(list)
                // An index other than -1 is handed to PositionAction after the list's next layout,
                // and -1 calls g on the adapter instead.
                if (index != -1) {
                    ViewUtils.afterLayout(
                        binding.attachmentUploadsRecyclerView,
                        PositionAction(activity, index, 5)
                    )
                } else {
                    (activity.attachmentUploadsAdapter as AttachmentPreviewAdapter).g()
                }
                binding.attachmentUploadsRecyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                activity.hasPendingUploads = list.any { it.state != UploadState.UPLOADED }
                activity.postMenuItem?.isEnabled = binding.postText.text?.isNotBlank() == true && !activity.hasPendingUploads
            }
        }
    }
}
