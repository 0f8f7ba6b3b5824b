/*
 * Renders the file details screen from a details Resource. A Payload fills in the description, the
 * modified time, the preview and the social counts, and sizes the comments container from the
 * file's permissions. A LoadingEvent shows only the progress bar, and a NotificationError shows
 * the content again along with a toast. The comments fragment is looked up by id in the activity's
 * fragment manager and gets counts and details only when it is attached. The kind value is never
 * consulted.
 */
package app.filedetails

import app.util.dp
import com.bumptech.glide.signature.ObjectKey as TimestampKey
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
import allapps.AppClickDispatcher as SharedClickListener
import app.core.JsonMapParser
import app.views.ViewUtils
import java.text.DateFormat
import java.text.Format
import java.util.Date
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

class FileDetailsStateBinder(
    private val binding: ActivityFileDetailsViewContentBinding,
    private val activity: FileDetailsActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
   override fun invoke(p: Any?) {
      when (kind) {
         else -> { // kind 0 (kind 1: FileDetailsStateBinderLibraryParts)
            val state = p as Resource<*>
            when (state) {
               is Payload<*> -> {
                  val details = state.data as FileDetails?
                  if (details != null) {
                     val description = details.description
                     binding.description.setText(description)
                     val descriptionView: View = binding.description
                     val descriptionTextView: View = binding.descriptionText
                     // The label and the text are shown or hidden together, and a null, empty or
                     // whitespace-only description hides both.
                     if (description != null && !description.isBlank()) {
                        descriptionTextView.setVisibility(View.VISIBLE)
                        descriptionView.setVisibility(View.VISIBLE)
                     } else {
                        descriptionTextView.setVisibility(View.GONE)
                        descriptionView.setVisibility(View.GONE)
                     }

                     val permissions: PermissionsResponse? = details.permissions
                     val canComment = permissions?.comment == true
                     val canLike = details.permissions?.like == true
                     // hideSocial holds only when neither commenting nor liking is allowed.
                     val hideSocial = !canComment && !canLike

                     val container: FrameLayout = activity.binding.fileDetailsFragmentContainer
                     val layoutParams: ViewGroup.LayoutParams = activity.binding.fileDetailsFragmentContainer.getLayoutParams()
                     // Height follows the permissions: comment allowed gives MATCH_PARENT whatever
                     // the like flag is, like only gives 88 dp, and neither gives 0; for example,
                     // comment=false and like=true picks 88.dp.
                     val height: Int
                     if (canComment) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                     } else if (hideSocial) {
                        height = 0
                     } else {
                        height = 88.dp
                     }

                     layoutParams.height = height
                     val fragment = activity.supportFragmentManager
                        .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?
                     val components: SocialComponents2? = fragment?.binding?.socialComponents
                     if (components != null) {
                        val likeCountResponse: LikeCountResponse? = details.likeCountResponse
                        // A missing like response or comment count is shown as 0.
                        val likeCount = likeCountResponse?.count ?: 0
                        val commentCount = details.commentCount ?: 0
                        SocialComponents2.setCounts(components, likeCount, commentCount, container)
                     }

                     val modified: Long = details.modified
                     // DateFormat style 3 is SHORT and 2 is MEDIUM, so a same-day change shows a
                     // short time and older changes show a medium date.
                     val timeInstance: Format = DateFormat.getTimeInstance(3, Locale.getDefault())
                     val dateInstance: DateFormat = DateFormat.getDateInstance(2, Locale.getDefault())
                     val modifiedText: String
                     if (JsonMapParser.isSameDay(modified)) {
                        // DateFormat accepts the Long directly because it formats a Number as
                        // epoch milliseconds.
                        modifiedText = timeInstance.format(modified)
                     } else {
                        modifiedText = dateInstance.format(Date(modified))
                     }

                     binding.lastModified.setText(modifiedText)
                     val contentType = details.contentType
                     val filePreview: AttachmentPreviewBinding2 = binding.filePreview
                     val previewImage: ImageView = binding.previewImage
                     if (contentType != null && ViewUtils.isImage(contentType)) {
                        previewImage.setVisibility(View.VISIBLE)
                        filePreview.container.setVisibility(View.GONE)
                        // Using the modified time as the Glide signature makes a changed file load
                        // again instead of reusing the cached image for the same path.
                        activity.imageLoader.load(details.downloadPath)
                           .signature(TimestampKey(details.modified))
                           .centerCrop()
                           .into(previewImage)
                        previewImage.setOnClickListener(SharedClickListener(16, activity, details))
                     } else {
                        // Content types that are null or not images get the document attachment
                        // view, built from the details.
                        previewImage.setVisibility(View.GONE)
                        filePreview.container.setVisibility(View.VISIBLE)
                        filePreview.attachmentDocs.bind(details.toAttachment())
                     }

                     val commentsFragment = activity.supportFragmentManager
                        .findFragmentById(R.id.fileDetailsCommentsFragment) as CommentsFragment?
                     if (commentsFragment != null) {
                        // The fragment receives the details first, and then the activity refreshes
                        // its social components from the same object.
                        commentsFragment.setFileDetails(details)
                        activity.updateSocialComponents(details)
                     }
                  }

                  // The progress bar is hidden and the content shown even when the payload carries
                  // no details.
                  binding.progressBar.setVisibility(View.GONE)
                  binding.detailsContainer.setVisibility(View.VISIBLE)
               }
               is LoadingEvent -> {
                  binding.progressBar.setVisibility(View.VISIBLE)
                  binding.detailsContainer.setVisibility(View.GONE)
               }
               is NotificationError -> {
                  binding.progressBar.setVisibility(View.GONE)
                  binding.detailsContainer.setVisibility(View.VISIBLE)
                  // Falls back to the generic unknown-error string when the error has no message.
                  val message: String = state.message ?: activity.getString(R.string.shared_unknown_error)
                  com.bumptech.glide.UiHelpers.showToast(activity, message)
               }
               else -> throw NoWhenBranchMatchedException()
            }
         }
      }
   }
}
