package app.timeline.details

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.TimelineItem
import coil.compose.AsyncImage
import com.quaranix.messenger.android.io.persistence.data.ImageSource

// The post card of TimelineDetailsFragment2 (its slots as the shared-post card fills them).

/** The post's poll (its answers, the data's options); a tap on an answer votes for it through [onVote]. */
@Composable
fun ShareButton(timelineItem: TimelineItem, onVote: (TimelineItem, Int) -> Unit) = PollPreview(
    timelineItem = timelineItem,
    isDetailsView = true,
    shouldVote = { option, answer -> if (timelineItem.allowMultiChoiceAnswer) answer || option.myAnswer == false else !answer },
    onClick = { onVote(timelineItem, it.index) },
)

/** The post's locally stored images in a row: the server's original files when [originalImage], else the stored copies. */
@Composable
fun PreviewImages(imageSources: List<ImageSource>, originalImage: Boolean) {
    LazyRow {
        items(imageSources) { AsyncImage(model = if (originalImage) it.downloadUrl else it.localUri, contentDescription = null) }
    }
}

/** The post itself: its author over its text. */
@Composable
fun TimelinePost(timelineItem: TimelineItem, components: List<*>, singleItem: Boolean, modifier: Modifier) {
    ListItem(
        headlineContent = { Text(timelineItem.author.displayName ?: "") },
        supportingContent = { Text(timelineItem.data?.message ?: timelineItem.content ?: "") },
        modifier = modifier,
    )
}
