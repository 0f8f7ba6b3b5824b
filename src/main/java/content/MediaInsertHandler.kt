package content

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/** Images the keyboard or a paste puts into the post text become the draft's uploads; other content stays with the text. */
class MediaInsertHandler(private val activity: CreateTimelineItemActivity) : OnReceiveContentListener {
    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        val split = payload.partition { it.uri != null }
        split.first?.clip?.let { clip ->
            for (i in 0 until clip.itemCount) activity.viewModel.addFileForUpload(true, clip.getItemAt(i).uri)
        }
        return split.second
    }
}
