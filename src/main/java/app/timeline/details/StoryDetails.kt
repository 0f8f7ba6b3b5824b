package app.timeline.details

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.quaranix.geiger.engage.android.R

/** A comments page as the story card reads it: how many comments the item has. */
data class CommentsPage(val total: Int, val likes: List<*>? = null)

object ToolbarUtils {
    /** The title of the detail screen's toolbar that holds [view]. */
    fun setToolbarTitleText(view: View, title: String?) {
        view.rootView.findViewById<TextView>(R.id.detail_screen_toolbar_title)?.text = title
    }
}

/** A story's remote reference as a link to open. */
fun String.toUriOfStory(): Uri = Uri.parse(this)
