package app.bookmark

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.attachments.LinkClickHandler
import app.image.ImageListener

/**
 * A saved-bookmark row's host as its click callbacks read it (BookmarkClickListener, BookmarkActionCallback,
 * BookmarkItemContent2): the bookmarks screen, the link opener, the row's binding and the list it stands in.
 */
interface MoreOptionsCallback {
    val activity: Activity
    val linkHandler: LinkClickHandler
    val binding: ViewBinding
    val recyclerView: RecyclerView
    val imageListener: ImageListener
}
