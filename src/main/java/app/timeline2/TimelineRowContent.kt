package app.timeline2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.content.TimelineItem
import app.db.migration.TimelineListItem
import app.image.ImageListener
import app.timeline.details.AttachmentsView
import app.timeline.details.ShareButton
import kotlinx.coroutines.launch
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.quaranix.messenger.android.io.persistence.data.TimelineData

// The timeline rows' Compose slots (TimelineDetailsViewHolder, TimelineItemViewHolder2), written from their calls.

/** A kudos post's slot: the number of likes it has. */
@Composable
fun UnlikeButton(timelineItem: TimelineItem) = Text("${timelineItem.likeCountResponse?.count ?: 0}")

/** A post's poll in the row: its answers (the user's marked); a tap votes as on the details screen, through [onVote]. */
@Composable
fun SurveyButton(data: TimelineData, viewState: TimelineListItem, onVote: (TimelineItem, Int) -> Unit) =
    ShareButton(viewState.timelineItem.copy(data = data), onVote)

/** A row's vote: the timeline's view model sends it (as the details screen's does). */
fun TimelineItemCallbacks.vote(item: TimelineItem, option: Int) =
    (this as TimelineFragment).viewModel.let { it.launch { it.timelineInteractor.submitPoll(item, option) } }

/** The post's stored images in a row; a tap hands the image's position and the images to [onClickPhotoGallery]. */
@Composable
fun ImagePreviews(images: List<ImageSource>, onClickPhotoGallery: ImageListener) =
    AttachmentsView(images, onImageClick = { onClickPhotoGallery.onItemsUpdated(it, images) }, hasPrivacyIssue = { false }, onControlImage = {})
