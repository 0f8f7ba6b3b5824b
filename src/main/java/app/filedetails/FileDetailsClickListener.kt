/*
 * Handles taps on the file details social bar, with the kind choosing the action. Kind 0 sends a
 * like toggle for the loaded file through postComment on the view model, built from the file id,
 * the stored user id, a null third argument, the current sender reaction and a like flag taken
 * from permissionsState. Any other kind opens the activity's file as a target through the host.
 */
package app.filedetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2
import app.api.Resource

class FileDetailsClickListener(
    private val components: SocialComponents2,
    private val activity: FileDetailsActivity,
    private val kind: Int
) : View.OnClickListener {
   override fun onClick(v: View) {
      when (kind) {
         0 -> {
            v.performHapticFeedback(3)
            val likeCountText: TextView = components.binding.likeCountText
            val state = activity.viewModel.fileDetailsState.value as Resource<*>?
            if (state != null) {
               val details = state.data as FileDetails?
               if (details != null) {
                  val model: FileDetailsViewModel = activity.viewModel
                  val id = details.id
                  val userId = activity.sharedPrefsStorage.userId
                  val response = activity.viewModel.permissionsState.value as LikeCountResponse?
                  val like = response == null || !response.likedBySender
                  val currentResponse = activity.viewModel.permissionsState.value as LikeCountResponse?
                  model.postComment(id, userId, null, currentResponse?.senderReaction, like)
               }
            }
         }
         else -> {
            val reactionsIcon: ImageView = components.binding.reactionsIcon
            // Uses the activity's own file id with the FILE target type value and ignores the
            // loaded details state.
            activity.host.openTarget(activity.file.id, TargetTypeEnum.FILE.value)
         }
      }
   }
}
