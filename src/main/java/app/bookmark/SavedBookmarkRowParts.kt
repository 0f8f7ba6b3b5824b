package app.bookmark

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.BaseUrlResolver
import app.timeline2.TimelinePostActionListener
import bookmarks.BookmarkItemListener
import coil.compose.AsyncImage
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import com.quaranix.messenger.android.views.TimelineHeaderView

/** The saved item's author, recipient and age, as TimelineHeaderView.bind shows a timeline item's. */
fun TimelineHeaderView.bindHeader(item: SavedBookMarkItem, onClickTimelineItemAuthor: TimelinePostActionListener) {
    getBinding().nameText.text = item.author.displayName
    getBinding().subtitleText.text = item.recipient?.displayName
    getBinding().timeText.text = item.created?.let { DateUtils.getRelativeTimeSpanString(it) }
    getBinding().nameText.setOnClickListener { onClickTimelineItemAuthor.onPostAction(item.author.toSender()) }
}

/** A saved story's text with its read-more action (opens the item) and the translate label. */
@Composable
fun MutedSenderLabel(
    readMoreText: String,
    translateText: String,
    item: SavedBookMarkItem,
    readClickListener: MoreOptionsCallback,
    translateClickListener: MoreOptionsCallback,
) {
    Column {
        Text(item.content ?: "")
        Text(readMoreText, Modifier.clickable { BookmarkActionCallback(readClickListener, item, 2)() })
        Text(translateText)
    }
}

/** A saved poll post: its title; a tap opens the item on the screen. */
@Composable
fun CoyoPollView(item: SavedBookMarkItem, bookmarkListener: BookmarkItemListener, owner: MoreOptionsCallback) {
    Text(item.title ?: item.content ?: "", Modifier.clickable { bookmarkListener.openBookmarkItem(item) })
}

/** The saved post's stored images in a row; a tap opens the gallery at that image. */
@Composable
fun ComposerFragmentHost(
    images: List<ImageSource>,
    coilImageLoader: coil.ImageLoader,
    urlFormatter: BaseUrlResolver,
    backClickListener: MoreOptionsCallback,
) {
    Row {
        images.forEachIndexed { index, image ->
            AsyncImage(
                model = image.localUri ?: image.downloadUrl?.let { urlFormatter.resolveBaseUrl(it) },
                contentDescription = image.alt,
                imageLoader = coilImageLoader,
                modifier = Modifier.size(96.dp).clickable { backClickListener.imageListener.onItemsUpdated(index, images) },
            )
        }
    }
}
