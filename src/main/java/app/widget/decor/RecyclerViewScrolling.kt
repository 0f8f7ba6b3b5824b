package app.widget.decor

import androidx.recyclerview.widget.RecyclerView

/** Smoothly scrolls the list to its first item. */
fun RecyclerView.animateToFirstPosition() {
    smoothScrollToPosition(0)
}

/** Smoothly scrolls the list to its last item; an empty list stays where it is. */
fun RecyclerView.animateToLastPosition() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        smoothScrollToPosition(count - 1)
    }
}

/** Whether the list shows its top (it can't scroll further up). */
fun RecyclerView.isAtStart(): Boolean = !canScrollVertically(-1)
