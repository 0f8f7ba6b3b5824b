package app.communities.ui

import android.view.View

/** Shows the view (CommunityViewHolder's avatar or initials). */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view, keeping its space (the avatar and initials share one place). */
fun View.invisible() {
    visibility = View.INVISIBLE
}
