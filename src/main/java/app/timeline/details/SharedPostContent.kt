package app.timeline.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.TimelineItem
import app.timeline2.TimelinePostActionListener
import app.core.BaseUrlResolver
import coil.ImageLoader
import coil.compose.AsyncImage
import com.quaranix.messenger.android.CoyoApplication
import di.AppComponent
import com.quaranix.messenger.android.io.persistence.data.ImageSource

/** One answer of a post's poll: its position, its text and whether the signed-in user chose it. */
data class PollOption(val index: Int, val text: String, val myAnswer: Boolean?) {
    /** A tap on the answer that the preview's shouldVote let through: a vote for it. */
    fun handleCheckInteraction(item: TimelineItem, vote: (Int) -> Unit) = vote(index)
}

/** The post's poll answers, the user's checked; a tap votes when [shouldVote] (the answer, whether it is the user's) allows it. */
@Composable
fun PollPreview(
    timelineItem: TimelineItem,
    isDetailsView: Boolean,
    shouldVote: (PollOption, Boolean) -> Boolean,
    onClick: (PollOption) -> Unit,
) {
    val myIndex = timelineItem.data?.pollData?.currentUserIndex
    val options = timelineItem.data?.options.orEmpty().mapIndexed { i, text -> PollOption(i, text, myIndex == i) }
    // A Column, not a lazy list: the post views wrap their content (a lazy list there has no height bound).
    Column {
        for (option in options) ListItem(
            headlineContent = { Text(option.text) },
            // the user's answer shows checked
            leadingContent = { RadioButton(selected = option.myAnswer == true, onClick = null) },
            modifier = Modifier.selectable(option.myAnswer == true) { if (shouldVote(option, option.myAnswer == true)) onClick(option) },
        )
    }
}

/** A kudos post's author (a tap opens the author) over its like and comment counts. */
@Composable
fun LikeCommentShareView(
    timelineItem: TimelineItem,
    timelineItemWithMentions: TimelineItemWithMentions,
    onClick: TimelinePostActionListener,
) {
    ListItem(
        headlineContent = {
            Text(timelineItem.author.displayName ?: "", Modifier.clickable { onClick.onPostAction(timelineItem.author.toSender()) })
        },
        supportingContent = { Text("${timelineItem.likeCountResponse?.count ?: 0} · ${timelineItem.commentCount ?: 0}") },
    )
}

/** The post's images in a row; a tap hands on the image's position. */
@Composable
fun AttachmentsView(
    imageSources: List<ImageSource>,
    onImageClick: (Int) -> Unit,
    hasPrivacyIssue: (ImageSource) -> Boolean,
    onControlImage: (ImageSource) -> Unit,
) {
    // the app's image loader (its client holds the session) and the company's address, for the files' server paths
    val graph = CoyoApplication.instance.generatedComponent() as AppComponent
    val urls = graph.baseUrlResolverProvider.get() as BaseUrlResolver
    LazyRow {
        imageSources.forEachIndexed { index, source ->
            item { AsyncImage(model = source.localUri ?: source.downloadUrl?.let(urls::resolveBaseUrl), contentDescription = null,
                imageLoader = graph.coilImageLoader.get() as ImageLoader, modifier = Modifier.clickable { onImageClick(index) }) }
        }
    }
}
