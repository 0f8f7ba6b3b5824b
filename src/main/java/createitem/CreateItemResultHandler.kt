/*
 * Handles observed values for the create-item screen by selector: 0 reacts to a size-check flag, 1
 * to the post state, 2 to link previews, 3 shows a toast and any other value shows a dialog.
 * Branches 0 and 1 register new instances of this class with selectors 4 and 3, so one class
 * handles both the trigger and the message that follows it.
 */
package createitem

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.home.AttachmentViewModelBase
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import app.timeline.details.TimelinePreviewAdapter
import common.DialogUiModel
import app.views.ViewUtils
import timeline.CreateItemState

class CreateItemResultHandler(
    private val activity: CreateTimelineItemActivity,
    private val selector: Int
) : ((Any?) -> Unit) {

    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                if (value as Boolean) {
                    // Because of distinctUntilChanged, two equal dialog models in a row open the
                    // dialog only once.
                    AttachmentViewModelBase.createSizeErrorDialog(activity.viewModel).distinctUntilChanged()
                        .observe(activity, Observer(CreateItemResultHandler(activity, 4)))
                }
            }

            1 -> {
                val progress = value as CreateItemState
                // Branches follow CreateItemState ordinals, so reordering that enum changes which
                // branch runs.
                when (progress.ordinal) {
                    0 -> activity.progressDialog.hide()
                    1 -> activity.progressDialog.show()
                    2 -> {
                        activity.progressDialog.hide()
                        // Setting the result before finish lets the calling screen receive
                        // RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    3 -> {
                        activity.progressDialog.hide()
                        // Earlier observers are removed first, so repeated visits to this state do
                        // not stack extra toast observers on the same title error.
                        activity.viewModel.inputCreateTitleError.removeObservers(activity)
                        activity.viewModel.inputCreateTitleError.observe(activity, Observer(CreateItemResultHandler(activity, 3)))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val list = value as List<Nothing>
                val adapter = activity.linkPreviewAdapter as TimelinePreviewAdapter
                adapter.update(list)
            }

            3 -> {
                com.bumptech.glide.UiHelpers.showToast(activity, value as String)
            }

            else -> ViewUtils.showDialog(
                activity,
                value as DialogUiModel
            )
        }
    }
}
