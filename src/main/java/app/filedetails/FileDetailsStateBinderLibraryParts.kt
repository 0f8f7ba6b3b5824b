package app.filedetails

import app.util.dp
import ac.TimestampKey
import app.content.FileSender
import app.content.SenderHeaderItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2
import app.api.Payload
import app.api.Resource
import app.api.NotificationError
import app.api.LoadingEvent
import app.databinding.FileDetailsContentBinding as ActivityFileDetailsViewContentBinding
import app.databinding.AttachmentPreviewBinding2
import allapps.SharedClickListener
import app.core.JsonMapParser
import app.views.ViewUtils
import java.text.DateFormat
import java.text.Format
import java.util.Date
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

/**
 * Another version's file-details sender header (FileDetailsStateBinder's kind 1: FileSender and SenderHeaderItem are
 * nowhere), moved verbatim out of FileDetailsStateBinder.kt; no app file builds this kind.
 */
class FileDetailsStateBinderLibraryParts(
    private val binding: ActivityFileDetailsViewContentBinding,
    private val activity: FileDetailsActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
   override fun invoke(p: Any?) {
      when (kind) {
         else -> {
            val state = p as Resource<*>
            if (state is Payload<*>) {
               // Sender loading toggles only the avatar and its spinner, leaving the file details
               // untouched.
               val senderBinding = binding.senderDetails.getBinding()
               senderBinding.avatarBinding.avatarLayout.setVisibility(0)
               senderBinding.loadingBar.setVisibility(8)
               val sender = state.data as FileSender
               // The sender and created time replace those fields on a default header item.
               val item: SenderHeaderItem = SenderHeaderItem().copy(
                  sender = sender.toSenderItemResponse(),
                  created = sender.created
               )
               binding.senderDetails.bind(item, activity, activity)
            } else if (state is LoadingEvent) {
               val senderBinding = binding.senderDetails.getBinding()
               senderBinding.avatarBinding.avatarLayout.setVisibility(8)
               senderBinding.loadingBar.setVisibility(0)
            } else if (state is NotificationError) {
               val senderBinding = binding.senderDetails.getBinding()
               senderBinding.avatarBinding.avatarLayout.setVisibility(0)
               senderBinding.loadingBar.setVisibility(8)
               val message: String = state.message ?: activity.getString(R.string.shared_unknown_error)
               com.bumptech.glide.UiHelpers.showToast(activity, message)
            }
         }
      }
   }
}
