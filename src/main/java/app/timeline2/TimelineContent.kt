package app.timeline2

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.extensions.cleanText
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.TimelineData

/**
 * A timeline item's text content: its title and content (the translation while one is shown) and
 * the translate/show-original action.
 */
@Composable
fun TimelineContent(
    content: String?,
    imageUrl: String?,
    title: String?,
    timelineId: String,
    showBorder: Boolean,
    attachments: List<Attachment>?,
    data: TimelineData?,
    onMediaClick: (Attachment, List<Attachment>) -> Unit,
    onMediaClickByImage: (Attachment, List<Attachment>) -> Unit,
    onMediaClickByVideo: (Attachment, List<Attachment>) -> Unit,
    isPreview: Boolean,
    readMore: String,
    translate: String,
    onClickTranslate: () -> Unit,
) {
    val translated = data?.translationDisplayed == true
    ListItem(
        headlineContent = { Text((if (translated) data?.titleTranslation else null) ?: title ?: "") },
        // the content is HTML: shown as its text
        supportingContent = { Text(((if (translated) data?.contentTranslation else null) ?: content ?: "").cleanText()) },
        trailingContent = { Text(translate, Modifier.clickable { onClickTranslate() }) },
    )
}
